// Stand-in for the Cast framework's callback of a media channel send: a failed send completes the
// channel's pending request of that id with the failure status.
package castmedia;

import cast.media.RequestTracker;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

import java.util.List;

public final class SendResultCallback implements ResultCallback {
    public final RemoteMediaClient.MediaChannelConnection connection;
    public final long requestId;

    public SendResultCallback(RemoteMediaClient.MediaChannelConnection connection, long requestId) {
        this.connection = connection;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(int statusCode) {
        if (statusCode != 0) {
            List<RequestTracker> trackers = connection.outer.mediaChannel.pendingRequests;
            synchronized (trackers) {
                for (RequestTracker tracker : trackers) {
                    tracker.completeRequest(requestId, statusCode, null);
                }
            }
        }
    }
}
