/*
 * Registers the Cast service with the Google Play services API framework. Each CastApiClient built
 * from a Context uses the shared API descriptor, with no options and default settings.
 */
package cast.media;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class CastApiClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    /**
     * Shared by API, so every CastApiClient builds its connection client through this one builder.
     */
    public static final CastClientBuilder clientBuilder = new CastClientBuilder();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>(
            "CastApi.API",
            clientBuilder,
            new Api.ClientKey<>());

    public CastApiClient(Context context) {
        super(context, API, null, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
