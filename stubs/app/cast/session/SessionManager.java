// Stand-in for the Cast framework's session manager interface (ISessionManager): the current
// session on the stand-in device, and the listeners told of its start (code 3), end (6), resume (8)
// and suspension (10). CastContext.getSessionManager() is the one of the cast context.
package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.CastSession;

import castdevice.CastReceiver;

public interface SessionManager extends IInterface {
    void addSessionManagerListener(ISessionManagerListener listener);

    CastSession getCurrentSession();

    CastSession startSession(CastReceiver device) throws RemoteException;

    void endCurrentSession(boolean stopCasting) throws RemoteException;

    void suspendSession(int reason) throws RemoteException;

    void resumeSession() throws RemoteException;
}
