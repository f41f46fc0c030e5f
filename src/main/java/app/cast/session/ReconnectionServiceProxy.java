/*
 * Forwards each ReconnectionService call to a remote binder as a numbered transaction. Intents are
 * written as parcelables before any int arguments. The two methods that return values read them
 * from a reply parcel and then recycle it. onDestroy and stopService send empty parcels and wait
 * for no reply.
 */
package app.cast.session;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cast.media.BinderProxy;
import cast.media.ParcelUtils;

public final class ReconnectionServiceProxy extends BinderProxy implements ReconnectionService {
    public ReconnectionServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    @Override // app.cast.session.ReconnectionService
    public final IBinder onBind(Intent intent) throws RemoteException {
        Parcel data = obtainParcel();
        // The intent goes through ParcelUtils so the remote side can rebuild it from the parcel.
        ParcelUtils.writeParcelable(data, intent);
        Parcel reply = transactWithReply(3, data);
        // readStrongBinder yields null if the remote side returned no binder, so callers must
        // handle null.
        IBinder strongBinder = reply.readStrongBinder();
        reply.recycle();
        return strongBinder;
    }

    @Override // app.cast.session.ReconnectionService
    public final int onStartCommand(Intent intent, int flags, int startId) throws RemoteException {
        Parcel data = obtainParcel();
        // The order intent, then flags, then startId must match the order in which the remote side
        // reads them.
        ParcelUtils.writeParcelable(data, intent);
        data.writeInt(flags);
        data.writeInt(startId);
        Parcel reply = transactWithReply(2, data);
        // The remote onStartCommand result comes back as a single int.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override // app.cast.session.ReconnectionService
    public final void onDestroy() throws RemoteException {
        sendTransaction(4, obtainParcel());
    }

    @Override // app.cast.session.ReconnectionService
    public final void stopService() throws RemoteException {
        sendTransaction(1, obtainParcel());
    }
}
