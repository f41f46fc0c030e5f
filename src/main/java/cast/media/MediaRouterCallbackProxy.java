/*
 * Forwards route events over a binder to a remote IMediaRouterCallback. Each method writes the
 * route id, then the bundle through ParcelUtils, then the error code for a disconnect, and sends
 * the parcel under a fixed transaction code. The codes and the order of fields must match what the
 * receiving stub reads, or the other side will decode the wrong values.
 */
package cast.media;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaRouterCallbackProxy extends BinderProxy implements IMediaRouterCallback  {
    public MediaRouterCallbackProxy(IBinder iBinder) {
        // MediaRouterStub looks up this same descriptor with queryLocalInterface before it falls
        // back to building this proxy.
        super(iBinder, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }

    @Override
    public final void onRouteChanged(String routeId, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(routeId);
        ParcelUtils.writeParcelable(parcel, bundle);
        // Each event has its own code: added uses 1, changed 2, removed 3, updated 4 and
        // disconnected 6.
        sendTransaction(2, parcel);
    }

    @Override
    public final void onRouteDisconnected(String routeId, Bundle bundle, int error) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(routeId);
        ParcelUtils.writeParcelable(parcel, bundle);
        // The error int is written last, after the bundle, and the receiver must read the fields
        // in that same order.
        parcel.writeInt(error);
        sendTransaction(6, parcel);
    }

    @Override
    public final void onRouteUpdated(String routeId, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(routeId);
        ParcelUtils.writeParcelable(parcel, bundle);
        sendTransaction(4, parcel);
    }

    @Override
    public final void onRouteAdded(String routeId, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(routeId);
        ParcelUtils.writeParcelable(parcel, bundle);
        sendTransaction(1, parcel);
    }

    @Override
    public final void onRouteRemoved(String routeId, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(routeId);
        ParcelUtils.writeParcelable(parcel, bundle);
        sendTransaction(3, parcel);
    }
}
