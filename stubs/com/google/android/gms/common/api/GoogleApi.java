// Stand-in for Play services' GoogleApi: an API used from a context.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApi<O extends Api.ApiOptions> {
    /**
     * Ignores all its arguments, where the SDK keeps them and rejects nulls.
     */
    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
