/*
 * Binder callback interface that carries route events to the other side. Each event sends a route
 * id and a Bundle, and a disconnect also sends an error code; MediaRouterCallbackProxy implements
 * it.
 */
package cast.media;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMediaRouterCallback extends IInterface {
    void onRouteChanged(String routeId, Bundle bundle) throws RemoteException;

    void onRouteDisconnected(String routeId, Bundle bundle, int error) throws RemoteException;

    void onRouteUpdated(String routeId, Bundle bundle) throws RemoteException;

    void onRouteAdded(String routeId, Bundle bundle) throws RemoteException;

    void onRouteRemoved(String routeId, Bundle bundle) throws RemoteException;
}
