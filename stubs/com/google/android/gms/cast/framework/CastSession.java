// Stand-in for the Cast framework's CastSession: a session on the stand-in Cast device; started or
// resumed, it connects a GoogleApiClient (client) to the device and opens its RemoteMediaClient;
// ended, it lets both go.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.cast.session.CastOptions;
import app.cast.session.ConnectionControllerStub;
import cast.media.SessionCallbacks;
import castdevice.CastReceiver;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    public final CastReceiver device;
    public GoogleApiClient client;
    private RemoteMediaClient mediaClient;
    public Cast.CastApi castApi = Cast.CastApi;

    public CastSession(Context context, String category, String sessionId, CastReceiver device) {
        super(context, category, sessionId);
        this.device = device;
    }

    /** A session the Cast session provider makes: its device is not known yet. */
    public CastSession(Context context, String category, String sessionId, CastOptions options, Cast.CastApi castApi, SessionCallbacks callbacks) {
        this(context, category, sessionId, (CastReceiver) null);
        this.castApi = castApi;
    }

    /** The connection failed with errorCode: the session ends. */
    public static void onConnectionError(CastSession session, int errorCode) {
        session.end(false);
    }

    public final RemoteMediaClient getRemoteMediaClient() {
        return mediaClient;
    }

    @Override
    public void start(Bundle extras) {
        client = new GoogleApiClient(device);
        mediaClient = new RemoteMediaClient(client);
    }

    @Override
    public void resume(Bundle extras) {
        start(extras);
    }

    @Override
    public void end(boolean stopCasting) {
        client = null;
        mediaClient = null;
    }

    public final class ConnectionControllerImpl extends ConnectionControllerStub {
        public final CastSession outer = CastSession.this;
    }

    /** Result of an application call (operation): a failure is a connection error. */
    public final class ResultCallback implements com.google.android.gms.common.api.ResultCallback {
        private final String operation;

        public ResultCallback(String operation) {
            this.operation = operation;
        }

        @Override
        public void onResult(int statusCode) {
            if (statusCode != 0) {
                Log.w("CastSession", operation + " failed: " + CastStatusCodes.getStatusCodeString(statusCode));
                onConnectionError(CastSession.this, statusCode);
            }
        }
    }
}
