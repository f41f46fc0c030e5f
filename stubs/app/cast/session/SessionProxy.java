// Stand-in for the Cast framework's binder interface of a session proxy (ISessionProxy); SessionProxyStub is its binder.
package app.cast.session;

import android.os.IInterface;

public interface SessionProxy extends IInterface {
}
