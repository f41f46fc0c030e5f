/*
 * Client side of the discovery manager binder: getDiscoveryHandle sends an empty parcel with code
 * 5 and reads an ObjectWrapper from the reply.
 */
package app.cast.session;

import android.os.IBinder;
import android.os.RemoteException;

import binderutil.ParcelReaders;

import cast.media.BinderProxy;

import dynamic.wrapper.ObjectWrapper;

public final class DiscoveryManagerProxy extends BinderProxy implements DiscoveryManager {
    
    public DiscoveryManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }

    @Override
    public final ObjectWrapper getDiscoveryHandle() throws RemoteException {
        return ParcelReaders.readObjectWrapper(transactWithReply(5, obtainParcel()));
    }
}
