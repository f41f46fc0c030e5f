package app.cast.session;

import android.os.IInterface;

/** Stand-in for the Cast framework's app visibility listener (IAppVisibilityListener) binder interface; its calls go by transaction code. */
public interface AppVisibilityListener extends IInterface {
}
