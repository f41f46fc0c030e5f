// Stand-in for the Cast framework's ICastDeviceController binder interface (descriptor
// ...internal.ICastService).
package cast.media;

import android.os.IInterface;

public interface ICastService extends IInterface {
}
