// Stand-in for the Cast framework's CastSession (R8 name e6.d_2): a session on the stand-in Cast
// device; started or resumed, it connects a GoogleApiClient (client) to the device and opens its
// RemoteMediaClient; ended, it lets both go.
package app.cast.session;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cast.CastStatusCodes;
import cast.media.SessionCallbacks;
import castapi.CastApiSet;
import castdevice.CastReceiver;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSessionImpl extends SessionImpl {
    public final CastReceiver device;
    public h6.e_2 client;
    private RemoteMediaClient mediaClient;
    public CastApiSet.Api castApi = CastApiSet.c;

    public CastSessionImpl(Context context, String category, String sessionId, CastReceiver device) {
        super(context, category, sessionId);
        this.device = device;
    }

    /** A session the Cast session provider makes: its device is not known yet. */
    public CastSessionImpl(Context context, String category, String sessionId, SessionConfig options, CastApiSet.Api castApi, SessionCallbacks callbacks) {
        this(context, category, sessionId, (CastReceiver) null);
        this.castApi = castApi;
    }

    /** The connection failed with errorCode: the session ends. */
    public static void onConnectionError(CastSessionImpl session, int errorCode) {
        session.endSession(false);
    }

    public final RemoteMediaClient getMediaClient() {
        return mediaClient;
    }

    @Override
    public void startWithExtras(Bundle extras) {
        client = new h6.e_2(device);
        mediaClient = new RemoteMediaClient(client);
    }

    @Override
    public void resumeWithExtras(Bundle extras) {
        startWithExtras(extras);
    }

    @Override
    public void endSession(boolean stopCasting) {
        client = null;
        mediaClient = null;
    }

    public final class ConnectionControllerImpl extends ConnectionControllerStub {
        final CastSessionImpl outer = CastSessionImpl.this;
    }

    /** Result of an application call (operation): a failure is a connection error. */
    public final class ResultCallback implements h6.BasePendingResult.ResultCallback {
        private final String operation;

        public ResultCallback(String operation) {
            this.operation = operation;
        }

        @Override
        public void a(int statusCode) {
            if (statusCode != 0) {
                Log.w("CastSession", operation + " failed: " + CastStatusCodes.getStatusCodeString(statusCode));
                onConnectionError(CastSessionImpl.this, statusCode);
            }
        }
    }
}
