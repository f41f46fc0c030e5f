package cast.media;

import android.os.IInterface;

/** Stand-in for the Cast framework's binder interface passed to ICastSessionService.createDiscovery. */
public interface DiscoveryOptions extends IInterface {
}
