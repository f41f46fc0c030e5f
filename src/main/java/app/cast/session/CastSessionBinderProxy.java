package app.cast.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;
import binder.ParcelUtils;
import dynamic.wrapper.ObjectWrapper;
import binderutil.ParcelReaders;

/**
 * Client side of the session binder; every transaction code here must match the remote ISession
 * numbering.
 */
public final class CastSessionBinderProxy extends BinderProxy implements CastSessionBinder {
    @Override
    public final boolean isConnected() throws RemoteException {
        Parcel transactForReply = transactForReply(5, obtainData());
        int flag = ParcelUtils.READ_FLAG;
        // The boolean comes back as an int, and any nonzero value counts as true.
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper getController() throws RemoteException {
        return ParcelReaders.readObjectWrapper(transactForReply(1, obtainData()));
    }

    @Override
    public final boolean isDisconnecting() throws RemoteException {
        Parcel transactForReply = transactForReply(9, obtainData());
        int flag = ParcelUtils.READ_FLAG;
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    public CastSessionBinderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final void notifyStarted() throws RemoteException {
        Parcel obtainData = obtainData();
        // Start and stop both send the constant 8 as their only argument, under codes 12 and 15
        // respectively.
        obtainData.writeInt(8);
        sendNoReply(12, obtainData);
    }

    @Override
    public final void setState(int id) throws RemoteException {
        Parcel obtainData = obtainData();
        // The id is the only argument written for code 13, and no reply is read.
        obtainData.writeInt(id);
        sendNoReply(13, obtainData);
    }

    @Override
    public final void notifyStopped() throws RemoteException {
        Parcel obtainData = obtainData();
        obtainData.writeInt(8);
        sendNoReply(15, obtainData);
    }
}
