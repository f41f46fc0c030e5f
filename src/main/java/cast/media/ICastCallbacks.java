/*
 * Binder marker interface that declares no methods of its own; MediaRouterStub implements it.
 */
package cast.media;

import android.os.IInterface;

public interface ICastCallbacks extends IInterface {
}
