/*
 * Declares the operations a cast session exposes across a binder: getting a wrapped controller,
 * asking whether it is connected or disconnecting, and sending start, stop and state-change
 * notifications.
 */
package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import cast.media.BinderStub;
import dynamic.wrapper.ObjectWrapper;

public interface CastSessionBinder extends IInterface {
    ObjectWrapper getController() throws RemoteException;

    /**
     * Abstract base for the implementing side; subclasses must provide all six interface methods.
     */
    public static abstract class CastSessionBinderStub extends BinderStub implements CastSessionBinder {
        public static final int RESERVED;

        static {
            RESERVED = 0;
        }

        protected CastSessionBinderStub() {
            super(null);
        }
    }
    void notifyStarted() throws RemoteException;
    boolean isConnected() throws RemoteException;
    void setState(int id) throws RemoteException;
    void notifyStopped() throws RemoteException;
    boolean isDisconnecting() throws RemoteException;
}
