// Stand-in for the Cast SDK's MediaQueueItem (R8 name d6.h_2) and its Builder (h_2.a_2): a media
// item of a queue, written as the receiver's JSON.
package d6;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class h_2 {
    public final MediaInfo q;

    h_2(MediaInfo media) {
        this.q = media;
    }

    public final JSONObject a() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("media", q.a());
        json.put("autoplay", true);
        return json;
    }

    public static final class a_2 {
        private final MediaInfo media;

        public a_2(MediaInfo media) {
            if (media == null) {
                throw new IllegalArgumentException("media cannot be null.");
            }
            this.media = media;
        }

        public final h_2 a() {
            return new h_2(media);
        }
    }
}
