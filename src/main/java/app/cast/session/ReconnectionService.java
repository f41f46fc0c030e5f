/*
 * Declares a reconnection service whose methods mirror a service's lifecycle callbacks
 * (onStartCommand, onBind, onDestroy) plus a stop request, so they can be invoked across a binder.
 */
package app.cast.session;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import cast.media.BinderStub;

public interface ReconnectionService extends IInterface {
    void stopService() throws RemoteException;
    int onStartCommand(Intent intent, int flags, int startId) throws RemoteException;
    IBinder onBind(Intent intent) throws RemoteException;
    void onDestroy() throws RemoteException;
    /**
     * Abstract base for the implementing side; subclasses provide all four methods.
     */
    public abstract static class ReconnectionServiceStub extends BinderStub implements ReconnectionService {
        public static final int RESERVED;

        static {
            RESERVED = 0;
        }

        protected ReconnectionServiceStub() {
            super(null);
        }
    }
}
