// Stand-in for the Cast framework's CastContext: one shared instance per process, the route
// selector of the cast category, and the session manager of the stand-in device.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.mediarouter.media.MediaRouteSelector;

import app.cast.session.SessionManager;
import app.cast.session.ISessionManagerListener;

import cast.media.BinderProxy;
import cast.media.BinderStub;
import cast.media.ParcelUtils;

import castdevice.CastReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class CastContext {
    // The Default Media Receiver's application id; the app names no receiver of its own.
    public static final String CATEGORY = "com.google.android.gms.cast.CATEGORY_CAST/CC1AD845";
    private static CastContext instance;
    public final Context context;
    private final SessionManagerImpl sessionManager;

    private CastContext(Context context) {
        this.context = context;
        this.sessionManager = new SessionManagerImpl(context);
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            // This stub makes the instance without reading any options provider from the app's
            // manifest, unlike the Cast framework, which loads the app's OptionsProvider and
            // throws when none is declared.
            instance = new CastContext(context.getApplicationContext());
        }
        return instance;
    }

    /** Null when the shared instance cannot be made. */
    public static CastContext getSharedInstanceOrNull(Context context) {
        try {
            return getSharedInstance(context);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public final MediaRouteSelector getMergedSelector() {
        // This stub always returns a selector built from the fixed CATEGORY, unlike the Cast
        // framework, which builds it from the receiver application id in the app's CastOptions.
        return new MediaRouteSelector.Builder().addControlCategory(CATEGORY).build();
    }

    public final SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * Drives the session through its proxy binder (2 start, 3 resume, 4 end) and tells the
     * listeners through theirs (3 started, 6 ended, 8 resumed, 10 suspended), session first.
     */
    static final class SessionManagerImpl extends BinderStub implements SessionManager {
        private final Context context;
        private final List<ISessionManagerListener> listeners = new ArrayList<>();
        private CastSession current;

        SessionManagerImpl(Context context) {
            super("com.google.android.gms.cast.framework.ISessionManager");
            this.context = context;
        }

        @Override
        public synchronized void addSessionManagerListener(ISessionManagerListener listener) {
            listeners.add(listener);
        }

        @Override
        public synchronized CastSession getCurrentSession() {
            return current;
        }

        @Override
        public synchronized CastSession startSession(CastReceiver device) throws RemoteException {
            current = new CastSession(context, CATEGORY, device.id, device);
            callSession(current, 2, new Bundle());
            CastSession session = current;
            tell(session, 3, data -> data.writeString(session.sessionId));
            return session;
        }

        @Override
        public synchronized void endCurrentSession(boolean stopCasting) throws RemoteException {
            CastSession session = current;
            if (session != null) {
                BinderProxy proxy = new BinderProxy(session.proxy, "com.google.android.gms.cast.framework.ISessionProxy");
                Parcel data = proxy.obtainParcel();
                data.writeInt(stopCasting ? 1 : 0);
                proxy.transact(4, data);
                current = null;
                tell(session, 6, listenerData -> listenerData.writeInt(0));
            }
        }

        @Override
        public synchronized void suspendSession(int reason) throws RemoteException {
            if (current != null) {
                tell(current, 10, data -> data.writeInt(reason));
            }
        }

        @Override
        public synchronized void resumeSession() throws RemoteException {
            if (current != null) {
                callSession(current, 3, new Bundle());
                tell(current, 8, data -> data.writeInt(1));
            }
        }

        private static void callSession(CastSession session, int code, Bundle extras) throws RemoteException {
            BinderProxy proxy = new BinderProxy(session.proxy, "com.google.android.gms.cast.framework.ISessionProxy");
            Parcel data = proxy.obtainParcel();
            ParcelUtils.writeParcelable(data, extras);
            proxy.transact(code, data);
        }

        /** Calls each listener with the wrapped session followed by what args writes. */
        private void tell(CastSession session, int code, Consumer<Parcel> args) throws RemoteException {
            for (ISessionManagerListener listener : new ArrayList<>(listeners)) {
                BinderProxy proxy = new BinderProxy(listener.asBinder(), "com.google.android.gms.cast.framework.ISessionManagerListener");
                Parcel data = proxy.obtainParcel();
                ParcelUtils.writeStrongInterface(data, session.getProxyWrapper());
                args.accept(data);
                proxy.transact(code, data);
            }
        }
    }
}
