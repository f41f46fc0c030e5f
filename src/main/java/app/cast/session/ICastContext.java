/*
 * Declares the calls made to a remote cast context: reaching its discovery and session managers,
 * adding and removing app visibility listeners, and querying visibility, availability and extras.
 * CastContextStub is the abstract binder side, built on BinderStub and left for subclasses to
 * implement.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import cast.media.BinderStub;

/**
 * Binder interface to the cast context. Every call may throw RemoteException when the remote side
 * fails.
 */
public interface ICastContext extends IInterface {
    DiscoveryManager getDiscoveryManager() throws RemoteException;

    SessionManager getSessionManager() throws RemoteException;

    void addAppVisibilityListener(AppVisibilityListener listener) throws RemoteException;

    void removeAppVisibilityListener(AppVisibilityListener listener) throws RemoteException;

    boolean isAppVisible() throws RemoteException;

    boolean isAvailable() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    abstract class CastContextStub extends BinderStub implements ICastContext {
        /**
         * VERSION is 0 here and in CastSessionStub.
         */
        public static final int VERSION = 0;

        protected CastContextStub() {
            // Passes null as the descriptor, unlike the other stubs in this package, which name
            // their interface.
            super(null);
        }
    }
}
