/*
 * Binder interface with one call, which returns a discovery handle as an ObjectWrapper.
 */
package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.wrapper.ObjectWrapper;

public interface DiscoveryManager extends IInterface {
    ObjectWrapper getDiscoveryHandle() throws RemoteException;
}
