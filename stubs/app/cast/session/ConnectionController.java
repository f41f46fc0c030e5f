package app.cast.session;

import android.os.IInterface;

/** Stand-in for the Cast framework's cast connection controller (ICastConnectionController) binder interface; its calls go by transaction code. */
public interface ConnectionController extends IInterface {
}
