// Stand-in for the Cast framework's RemoteMediaClient: the media channel of a session, whose
// requests go to the stand-in device through its GoogleApiClient apiClient.
package com.google.android.gms.cast.framework.media;

import cast.media.ChannelConnection;
import cast.media.MediaControlChannel;
import cast.media.RequestTracker;

import castmedia.QueueLoadRequest;

import com.google.android.gms.cast.CastStatusCodes;

public class RemoteMediaClient {
    public final h6.e_2 apiClient;
    public final MediaControlChannel mediaChannel;
    // The queue load's request: the device's answer or a failed send completes it, a day times it out.
    public final RequestTracker queueLoadTracker = new RequestTracker(86400000L);

    public RemoteMediaClient(h6.e_2 apiClient) {
        this.apiClient = apiClient;
        this.mediaChannel = new MediaControlChannel("urn:x-cast:com.google.cast.media");
        MediaChannelConnection connection = new MediaChannelConnection();
        connection.apiClient = apiClient;
        mediaChannel.listener = connection;
        mediaChannel.addRequest(queueLoadTracker);
    }

    public final boolean hasApiClient() {
        return apiClient != null;
    }

    /** The result of a request made without an API client. */
    public static h6.BasePendingResult createNotConnectedResult() {
        return new h6.BasePendingResult.Failed(CastStatusCodes.API_NOT_CONNECTED);
    }

    public final h6.BasePendingResult execute(QueueLoadRequest request) {
        request.e(apiClient);
        return request;
    }

    /**
     * Play needs the media session id of the receiver's media status; the stand-in device sends no
     * status, so play fails and sends nothing, as the framework does before a status.
     */
    public final h6.BasePendingResult play() {
        return new h6.BasePendingResult.Failed(hasApiClient() ? CastStatusCodes.FAILED : CastStatusCodes.API_NOT_CONNECTED);
    }

    /** The channel's connection: its API client and the last request id. */
    public final class MediaChannelConnection implements ChannelConnection {
        public h6.e_2 apiClient;
        public long lastRequestId;
        public final RemoteMediaClient outer = RemoteMediaClient.this;
    }
}
