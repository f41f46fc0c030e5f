package app.cast.session;

import android.os.IInterface;

/** Stand-in for the Cast framework's session proxy (ISessionProxy) binder interface; its calls go by transaction code. */
public interface SessionProxy extends IInterface {
}
