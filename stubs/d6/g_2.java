// Stand-in for the Cast SDK's MediaMetadata (R8 name d6.g_2): a media type and a Bundle of values,
// written as the receiver's JSON (a key's last segment in camel case: TITLE -> title).
package d6;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class g_2 {
    public final int q;
    public final Bundle r = new Bundle();

    public g_2(int mediaType) {
        this.q = mediaType;
    }

    public static void s(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("null and empty keys are not allowed");
        }
    }

    public final JSONObject a() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("metadataType", q);
        for (String key : r.keySet()) {
            String[] words = key.substring(key.lastIndexOf('.') + 1).toLowerCase().split("_");
            StringBuilder name = new StringBuilder(words[0]);
            for (int i = 1; i < words.length; i++) {
                name.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
            }
            json.put(name.toString(), r.get(key));
        }
        return json;
    }
}
