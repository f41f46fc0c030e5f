/*
 * Declares what the session side reports to its remote peer: start, state change, error code,
 * extras, connection result and reason. CastSessionStub is the abstract binder side, built on
 * BinderStub.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;

import cast.media.BinderStub;

import com.google.android.gms.common.ConnectionResult;

/**
 * Calls sent to a remote session. CastSessionProxy gives each method its own transaction code.
 */
public interface ICastSession extends IInterface {
    void notifyStateChanged(boolean flag) throws RemoteException;

    /**
     * CastSessionProxy sends this as code 4, writing the metadata, then sessionId and statusText,
     * then relaunched as 1 or 0, as the wire test checks.
     */
    void notifyStarted(ApplicationMetadata metadata, String sessionId, String statusText, boolean relaunched) throws RemoteException;

    void setErrorCode(int code) throws RemoteException;

    void setExtras(Bundle bundle) throws RemoteException;

    void setListener(ConnectionResult listener) throws RemoteException;

    void setReason(int reason) throws RemoteException;

    abstract class CastSessionStub extends BinderStub implements ICastSession {
        public static final int VERSION = 0;

        protected CastSessionStub() {
            // Passes null as the descriptor; CastSessionProxy names the interface on the calling
            // side.
            super(null);
        }
    }
}
