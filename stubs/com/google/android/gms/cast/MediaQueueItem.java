// Stand-in for the Cast SDK's MediaQueueItem and its Builder: a media item of a queue, written as
// the receiver's JSON.
package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaQueueItem {
    public final MediaInfo media;

    MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("media", media.toJson());
        // Always true here, where the SDK takes autoplay from the item and also writes its other
        // queue fields.
        json.put("autoplay", true);
        return json;
    }

    public static final class Builder {
        private final MediaInfo media;

        public Builder(MediaInfo media) {
            if (media == null) {
                throw new IllegalArgumentException("media cannot be null.");
            }
            this.media = media;
        }

        public final MediaQueueItem build() {
            return new MediaQueueItem(media);
        }
    }
}
