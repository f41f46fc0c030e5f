package app.cast.session;

import android.os.IInterface;

/** Stand-in for the Cast framework's session manager (ISessionManager) binder interface; its calls go by transaction code. */
public interface SessionManager extends IInterface {
}
