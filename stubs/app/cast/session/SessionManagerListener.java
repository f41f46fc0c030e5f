package app.cast.session;

import android.os.IInterface;

/** Stand-in for the Cast framework's session manager listener (ISessionManagerListener) binder interface; its calls go by transaction code. */
public interface SessionManagerListener extends IInterface {
}
