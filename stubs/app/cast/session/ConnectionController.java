// Stand-in for the Cast framework's binder interface of a connection controller (ICastConnectionController); ConnectionControllerStub is its binder.
package app.cast.session;

import android.os.IInterface;

public interface ConnectionController extends IInterface {
}
