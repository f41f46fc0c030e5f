package cast.media;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Binds to the Cast device controller service and exposes its binder as ICastService.
 */
public final class CastServiceClient extends k6.f_2 {
    public CastServiceClient(Context context, Looper looper, k6.c_2 clientSettings, h6.e_2.a_2 connectedListener, h6.e_2.b_2 connectionFailedListener) {
        super(context, looper, 161, clientSettings, connectedListener, connectionFailedListener);
    }

    @Override
    public final int N0() {
        return 12451000;
    }

    @Override
    public final IInterface f(IBinder iBinder) {
        IInterface iInterface;
        // A null binder yields null.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        // A same-process binder returns its local ICastService directly. Otherwise calls go
        // through CastServiceProxy.
        if (queryLocalInterface instanceof ICastService) {
            iInterface = (ICastService) queryLocalInterface;
        } else {
            iInterface = new CastServiceProxy(iBinder);
        }

        return iInterface;
    }

    @Override
    public final g6.d_2[] h() {
        return castapi.CastFeatures.CLIENT_FEATURES;
    }

    @Override
    public final String n() {
        // Must match the descriptor queried in f above.
        return "com.google.android.gms.cast.internal.ICastService";
    }

    @Override
    public final String o() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }
}
