// Stand-in for the Cast SDK's MediaInfo: content id, stream type, content type and metadata, written
// as the receiver's JSON. The other constructor arguments (duration, tracks, ads...) are not kept.
package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;
    public final String contentId;
    public int streamType;
    public String contentType;
    public MediaMetadata metadata;

    public MediaInfo(String contentId, int streamType, String contentType, MediaMetadata metadata, long duration,
            List tracks, Object textTrackStyle, String customData, List adBreaks, List adBreakClips,
            String entity, Object vastAdsRequest, long startAbsoluteTime) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("contentId", contentId);
        json.put("streamType", streamType == STREAM_TYPE_BUFFERED ? "BUFFERED" : streamType == STREAM_TYPE_LIVE ? "LIVE" : "NONE");
        if (contentType != null) {
            json.put("contentType", contentType);
        }
        if (metadata != null) {
            json.put("metadata", metadata.toJson());
        }
        return json;
    }
}
