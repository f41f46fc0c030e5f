// Stand-in for the Cast framework's binder interface that ICastSessionService.createDiscovery
// returns.
package cast.media;

import android.os.IInterface;

public interface CastDiscovery extends IInterface {
}
