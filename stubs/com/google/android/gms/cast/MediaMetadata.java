// Stand-in for the Cast SDK's MediaMetadata: a media type and a Bundle of values, written as the
// receiver's JSON (a key's last segment in camel case: TITLE -> title).
package com.google.android.gms.cast;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaMetadata {
    public static final int MEDIA_TYPE_MOVIE = 1;
    public final int mediaType;
    public final Bundle bundle = new Bundle();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public static void checkKey(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("null and empty keys are not allowed");
        }
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("metadataType", mediaType);
        for (String key : bundle.keySet()) {
            // Every key is renamed from its last dot segment, so a custom key such as app.MY_KEY
            // is written as myKey; the SDK renames only its own metadata keys.
            String[] words = key.substring(key.lastIndexOf('.') + 1).toLowerCase().split("_");
            StringBuilder name = new StringBuilder(words[0]);
            for (int i = 1; i < words.length; i++) {
                name.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
            }
            json.put(name.toString(), bundle.get(key));
        }
        return json;
    }
}
