// Stand-in for the Cast SDK's MediaInfo: content id, stream type, content type and metadata, written
// as the receiver's JSON. The other constructor arguments (duration, tracks, ads...) are not kept.
package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class MediaInfo {
    public final String q;
    public int r;
    public String s;
    public d6.g_2 t;

    public MediaInfo(String contentId, int streamType, String contentType, d6.g_2 metadata, long duration,
            List tracks, Object textTrackStyle, String customData, List adBreaks, List adBreakClips,
            String entity, Object vastAdsRequest, long startAbsoluteTime) {
        this.q = contentId;
        this.r = streamType;
        this.s = contentType;
        this.t = metadata;
    }

    public final JSONObject a() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("contentId", q);
        json.put("streamType", r == 1 ? "BUFFERED" : r == 2 ? "LIVE" : "NONE");
        if (s != null) {
            json.put("contentType", s);
        }
        if (t != null) {
            json.put("metadata", t.a());
        }
        return json;
    }
}
