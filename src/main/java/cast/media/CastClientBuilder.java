/*
 * Acts as the factory that the API descriptor in CastApiClient calls to open a connection. Each
 * call returns a new CastServiceClient bound to the given looper, settings and listeners.
 */
package cast.media;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class CastClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client
    buildClient(Context context, Looper looper, ClientSettings clientSettings,
                             Object options, GoogleApiClient.ConnectionCallbacks connectedListener,
                             GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options argument is dropped here, which fits the NoOptions type that CastApiClient
        // declares for its API.
        return new CastServiceClient(context, looper, clientSettings,
                connectedListener, connectionFailedListener);
    }
}
