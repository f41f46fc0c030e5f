// Stand-in for the Cast framework's binder interface passed to ICastSessionService.createDiscovery.
package cast.media;

import android.os.IInterface;

public interface DiscoveryOptions extends IInterface {
}
