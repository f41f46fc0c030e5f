/*
 * Binds to the Cast device controller service through GmsClient. The framework starts the service
 * with the action returned below, checks the declared features and minimum version, and hands the
 * resulting binder to createServiceInterface. That method uses the in-process ICastService when
 * the binder lives in this process, and otherwise wraps it in a CastServiceProxy so calls are
 * marshalled across processes.
 */
package cast.media;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class CastServiceClient extends GmsClient {
    public CastServiceClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 161, clientSettings, connectedListener, connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        IInterface service;
        // A null binder yields null, so no proxy is ever built around a missing connection.
        if (binder == null) {
            return null;
        }
        IInterface localService = binder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        // queryLocalInterface returns an object only for a binder created in this process; any
        // other binder falls through to the proxy.
        if (localService instanceof ICastService) {
            service = (ICastService) localService;
        } else {
            service = new CastServiceProxy(binder);
        }

        return service;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return castapi.CastFeatures.CLIENT_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface above.
        return "com.google.android.gms.cast.internal.ICastService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }
}
