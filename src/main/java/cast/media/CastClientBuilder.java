package cast.media;

import android.content.Context;
import android.os.Looper;

/**
 * Registered with API in CastApiClient. The options are ignored, and each call builds a new
 * CastServiceClient.
 */
public final class CastClientBuilder extends h6.a_2.a_3 {
    @Override
    public final h6.a_2.f_2
    a(Context context, Looper looper, k6.c_2 clientSettings,
                             Object options, h6.e_2.a_2 connectedListener,
                             h6.e_2.b_2 connectionFailedListener) {
        return new CastServiceClient(context, looper, clientSettings,
                connectedListener, connectionFailedListener);
    }
}
