// Stand-in for the Cast framework's binder interface of a app visibility listener (IAppVisibilityListener); AppVisibilityListenerStub is its binder.
package app.cast.session;

import android.os.IInterface;

public interface AppVisibilityListener extends IInterface {
}
