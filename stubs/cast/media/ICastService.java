package cast.media;

import android.os.IInterface;

/** Stand-in for the Cast framework's ICastDeviceController binder interface (descriptor ...internal.ICastService). */
public interface ICastService extends IInterface {
}
