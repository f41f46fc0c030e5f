// Stand-in for Play services' Api: an API's name, client builder and client key.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O extends Api.ApiOptions> {
    /**
     * Ignores all three arguments, where the SDK keeps them and rejects a null client builder or
     * key.
     */
    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey<?> clientKey) {
    }

    public interface ApiOptions {
        interface NoOptions extends ApiOptions {
        }
    }

    public interface Client {
    }

    public static final class ClientKey<C extends Client> {
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }
}
