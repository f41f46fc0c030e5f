// Stand-in for the Cast framework's RemoteMediaClient: the media channel of a session, whose
// requests go to the stand-in device through its GoogleApiClient apiClient.
package com.google.android.gms.cast.framework.media;

import cast.media.ChannelConnection;
import cast.media.MediaControlChannel;
import cast.media.RequestTracker;

import castmedia.QueueLoadRequest;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class RemoteMediaClient {
    public final GoogleApiClient apiClient;
    public final MediaControlChannel mediaChannel;
    // The queue load's request: the device's answer or a failed send completes it, a day times it out.
    public final RequestTracker queueLoadTracker = new RequestTracker(86400000L);

    public RemoteMediaClient(GoogleApiClient apiClient) {
        this.apiClient = apiClient;
        this.mediaChannel = new MediaControlChannel("urn:x-cast:com.google.cast.media");
        MediaChannelConnection connection = new MediaChannelConnection();
        connection.apiClient = apiClient;
        mediaChannel.channelConnection = connection;
        mediaChannel.addRequest(queueLoadTracker);
    }

    public final boolean hasApiClient() {
        return apiClient != null;
    }

    /** The result of a request made without an API client. */
    public static BasePendingResult createNotConnectedResult() {
        return new BasePendingResult.Failed(CastStatusCodes.API_NOT_CONNECTED);
    }

    public final BasePendingResult execute(QueueLoadRequest request) {
        request.doExecute(apiClient);
        return request;
    }

    /**
     * Play needs the media session id of the receiver's media status; the stand-in device sends no
     * status, so play fails and sends nothing, as the framework does before a status.
     */
    public final BasePendingResult play() {
        return new BasePendingResult.Failed(hasApiClient() ? CastStatusCodes.FAILED : CastStatusCodes.API_NOT_CONNECTED);
    }

    /** The channel's connection: its API client and the last request id. */
    public final class MediaChannelConnection implements ChannelConnection {
        public GoogleApiClient apiClient;
        public long lastRequestId;
        public final RemoteMediaClient outer = RemoteMediaClient.this;
    }
}
