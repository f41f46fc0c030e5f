// Stand-in for the Cast framework's binder interface of a session manager listener (ISessionManagerListener); SessionManagerListenerStub is its binder.
package app.cast.session;

import android.os.IInterface;

public interface ISessionManagerListener extends IInterface {
}
