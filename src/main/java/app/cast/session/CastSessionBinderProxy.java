/*
 * Client-side proxy that turns each CastSessionBinder call into a numbered transaction on a
 * wrapped IBinder. The three queries use transactWithReply and read the answer from the reply
 * parcel. The three notifications use sendTransaction and read nothing back.
 */
package app.cast.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cast.media.BinderProxy;
import cast.media.ParcelUtils;
import dynamic.wrapper.ObjectWrapper;
import binderutil.ParcelReaders;

public final class CastSessionBinderProxy extends BinderProxy implements CastSessionBinder {
    @Override
    public final boolean isConnected() throws RemoteException {
        // Code 5 must match the code the remote side dispatches on. The reply holds one int, and
        // any nonzero value counts as true.
        Parcel transactForReply = transactWithReply(5, obtainParcel());
        int flag = ParcelUtils.VERSION;
        boolean result = transactForReply.readInt() != 0;
        // The reply is recycled only after the int has been read; reading from it afterwards would
        // be invalid.
        transactForReply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper getController() throws RemoteException {
        // Parsing of the reply parcel is left entirely to ParcelReaders.
        return ParcelReaders.readObjectWrapper(transactWithReply(1, obtainParcel()));
    }

    @Override
    public final boolean isDisconnecting() throws RemoteException {
        Parcel transactForReply = transactWithReply(9, obtainParcel());
        int flag = ParcelUtils.VERSION;
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    public CastSessionBinderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final void notifyStarted() throws RemoteException {
        Parcel obtainData = obtainParcel();
        // The payload is always the constant 8, not a caller value, since the method takes no
        // arguments.
        obtainData.writeInt(8);
        sendTransaction(12, obtainData);
    }

    @Override
    public final void setState(int id) throws RemoteException {
        Parcel obtainData = obtainParcel();
        // The caller's id is the only payload of transaction 13.
        obtainData.writeInt(id);
        sendTransaction(13, obtainData);
    }

    @Override
    public final void notifyStopped() throws RemoteException {
        Parcel obtainData = obtainParcel();
        obtainData.writeInt(8);
        sendTransaction(15, obtainData);
    }
}
