/*
 * Sends media messages on one validated namespace through the GoogleApiClient held by the attached
 * channel connection, and draws request ids from that connection's counter. channelConnection must
 * be set to a RemoteMediaClient.MediaChannelConnection before sendMessage or nextRequestId runs.
 * Pending RequestTrackers are kept in a synchronized list.
 */
package cast.media;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@VisibleForTesting
public class MediaControlChannel {
    public ChannelConnection channelConnection;
    public final List<RequestTracker> pendingRequests;
    public final String namespace;
    public final Logger logger;

    public MediaControlChannel(String namespace) {
        super();
        CastUtils.validateNamespace(namespace);
        this.namespace = namespace;
        logger = new Logger("MediaControlChannel");
        pendingRequests = Collections.synchronizedList(new ArrayList<>());
    }

    public final void sendMessage(String message, long requestId) {
        ChannelConnection channelConnection = this.channelConnection;
        String namespace = this.namespace;
        RemoteMediaClient.MediaChannelConnection connection = (RemoteMediaClient.MediaChannelConnection) channelConnection;
        GoogleApiClient apiClient = connection.apiClient;
        // Without a client the message cannot be queued, so the caller gets IllegalStateException
        // instead of having the message silently dropped.
        if (apiClient == null) {
            throw new IllegalStateException("No GoogleApiClient available");
        }
        // The send result comes back through SendResultCallback together with this requestId, so
        // the connection can match the result to its request.
        apiClient.execute(new castapi.SendMessageRequest(apiClient, namespace, message)).setResultCallback(new castmedia.SendResultCallback(connection, requestId));
    }

    public final long nextRequestId() {
        RemoteMediaClient.MediaChannelConnection connection = (RemoteMediaClient.MediaChannelConnection) this.channelConnection;
        // If lastRequestId is 41, this returns 42 and stores 42. Every channel that shares the
        // same connection therefore draws from one sequence of ids.
        long requestId = connection.lastRequestId+1L;
        connection.lastRequestId = requestId;
        return requestId;
    }

    public final void addRequest(RequestTracker request) {
        pendingRequests.add(request);
    }
}
