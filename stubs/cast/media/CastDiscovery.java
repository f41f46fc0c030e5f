package cast.media;

import android.os.IInterface;

/** Stand-in for the Cast framework's binder interface that ICastSessionService.createDiscovery returns. */
public interface CastDiscovery extends IInterface {
}
