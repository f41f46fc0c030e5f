package cast.media;

import android.content.Context;

/**
 * API client for the Cast API. Its service clients are built by CastClientBuilder.
 */
public final class CastApiClient extends h6.d_2<h6.a_2.d_2.c_2> {

    public static final CastClientBuilder clientBuilder = new CastClientBuilder();

    public static final h6.a_2<h6.a_2.d_2.c_2> API = new h6.a_2<>(
            "CastApi.API",
            clientBuilder,
            new h6.a_2.g_2<>());

    public CastApiClient(Context context) {
        super(context, API, null, h6.d_2.a_2.c);
    }
}
