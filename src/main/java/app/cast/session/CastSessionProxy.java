/*
 * Client side of the cast session binder. Each method takes a fresh parcel from obtainParcel,
 * writes its arguments in the order the receiving side reads them, and sends the parcel with its
 * own code: setExtras 1, setErrorCode 2, setListener 3, notifyStarted 4, setReason 5 and
 * notifyStateChanged 6.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;

import cast.media.BinderProxy;
import cast.media.ParcelUtils;

import com.google.android.gms.common.ConnectionResult;

public final class CastSessionProxy extends BinderProxy implements ICastSession {
    
    public CastSessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void notifyStateChanged(boolean isDataEnabled) throws RemoteException {
        Parcel data = obtainParcel();
        int version = ParcelUtils.VERSION;
        // Booleans travel as ints, 1 for true and 0 for false; the second int is always 0.
        data.writeInt(isDataEnabled ? 1 : 0);
        data.writeInt(0);
        transact(6, data);
    }

    @Override
    public final void notifyStarted(ApplicationMetadata metadata, String sessionId, String statusText, boolean relaunched) throws RemoteException {
        Parcel data = obtainParcel();
        // metadata goes first, then both strings, then relaunched as 1 or 0; reordering these
        // would shift every value the receiver reads.
        ParcelUtils.writeParcelable(data, metadata);
        data.writeString(sessionId);
        data.writeString(statusText);
        data.writeInt(relaunched ? 1 : 0);
        transact(4, data);
    }

    @Override
    public final void setErrorCode(int code) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(code);
        transact(2, data);
    }

    @Override
    public final void setExtras(Bundle extras) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, extras);
        transact(1, data);
    }

    @Override
    public final void setListener(ConnectionResult listener) throws RemoteException {
        Parcel data = obtainParcel();
        // The ConnectionResult is written as a parcelable, the same way setExtras writes its
        // Bundle.
        ParcelUtils.writeParcelable(data, listener);
        transact(3, data);
    }

    @Override
    public final void setReason(int reason) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(reason);
        transact(5, data);
    }

}
