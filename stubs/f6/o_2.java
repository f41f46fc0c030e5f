// Stand-in for the Cast framework's callback of a media channel send (R8 name f6.o_2): a failed
// send completes the channel's pending request of that id with the failure status.
package f6;

import com.google.android.gms.common.api.ResultCallback;

import cast.media.RequestTracker;

import java.util.List;

public final class o_2 implements ResultCallback {
    public final f_2.e_2 a;
    public final long b;

    public o_2(f_2.e_2 connection, long requestId) {
        this.a = connection;
        this.b = requestId;
    }

    @Override
    public final void onResult(int statusCode) {
        if (statusCode != 0) {
            List<RequestTracker> trackers = a.outer.c.pendingRequests;
            synchronized (trackers) {
                for (RequestTracker tracker : trackers) {
                    tracker.completeRequest(b, statusCode, null);
                }
            }
        }
    }
}
