// Stand-in for the Cast framework's proxy of the remote ICastService.
package cast.media;

import android.os.IBinder;

public final class CastServiceProxy extends BinderProxy implements ICastService {
    public CastServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastService");
    }
}
