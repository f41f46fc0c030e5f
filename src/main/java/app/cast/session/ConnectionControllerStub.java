/*
 * Receives connection controller calls and turns them into join, launch and stop requests on the
 * session's GoogleApiClient, or ends the session when given an error code. The session is the
 * outer CastSession of the implementing ConnectionControllerImpl, and its client field decides
 * whether a request is sent at all. Join and launch results come back through a ResultCallback
 * that ends the session on any non-zero status.
 */
package app.cast.session;

import android.os.Parcel;

import com.google.android.gms.cast.framework.CastSession;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.GoogleApiClient;
import castapi.JoinRequest;
import castapi.LaunchRequest;
import castapi.StopRequest;

import com.google.android.gms.cast.LaunchOptions;

import java.util.Objects;

import cast.media.BinderStub;
import cast.media.ParcelUtils;

/**
 * Binder stub for connection controller calls.
 */
public abstract class ConnectionControllerStub extends BinderStub implements ConnectionController {
    /**
     * Assumes this is a CastSession.ConnectionControllerImpl. With no client, codes 1 to 3 do
     * nothing but still reply without exception.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                // The application id is read before the session id, so the sending side must write
                // them in this order.
                String applicationId = data.readString();
                String sessionId = data.readString();
                CastSession.ConnectionControllerImpl controllerImpl = ((CastSession.ConnectionControllerImpl) this);
                CastSession castSession = controllerImpl.outer;
                GoogleApiClient client = castSession.client;
                if (client != null) {
                    // Throws if castApi is null or is not a Cast.CastApi.Impl, before any
                    // request is built.
                    Objects.requireNonNull((Cast.CastApi.Impl) castSession.castApi);
                    JoinRequest req = new JoinRequest(client, applicationId, sessionId);
                    // The callback is bound to this session, so a failed join logs
                    // "joinApplication failed" and then ends the session, which clears client.
                    client.execute(req).setResultCallback(controllerImpl.outer.new ResultCallback("joinApplication"));
                }
                break;
            }
            case 2: {
                String applicationId = data.readString();
                // The launch options are read through LaunchOptions.CREATOR right after the
                // application id.
                LaunchOptions options = ParcelUtils.createParcelable(data, LaunchOptions.CREATOR);
                CastSession.ConnectionControllerImpl controllerImpl = ((CastSession.ConnectionControllerImpl) this);
                CastSession castSession = controllerImpl.outer;
                GoogleApiClient client = castSession.client;
                if (client != null) {
                    Objects.requireNonNull((Cast.CastApi.Impl) castSession.castApi);
                    LaunchRequest req = new LaunchRequest(client, applicationId, options);
                    client.execute(req)
                            .setResultCallback(controllerImpl.outer.new ResultCallback("launchApplication"));
                }
                break;
            }
            case 3: {
                String sessionId = data.readString();
                CastSession.ConnectionControllerImpl controllerImpl = ((CastSession.ConnectionControllerImpl) this);
                CastSession castSession = controllerImpl.outer;
                GoogleApiClient client = castSession.client;
                if (client != null) {
                    Objects.requireNonNull((Cast.CastApi.Impl) castSession.castApi);
                    StopRequest req = new StopRequest(client, sessionId);
                    // No result callback is set here, so a failed stop does not end the session.
                    client.execute(req);
                }
                break;
            }
            case 4: {
                int errorCode = data.readInt();
                // Ends the session with stopCasting false. Because that sets client to null, codes
                // 1 to 3 send nothing until the session starts again.
                CastSession.onConnectionError(((CastSession.ConnectionControllerImpl) this).outer, errorCode);
                break;
            }
            case 5:
                // Writes its own reply and returns, so it skips the shared no-exception reply
                // below.
                reply.writeNoException();
                reply.writeInt(12451009);
                return true;
            default:
                return false;
        }
        {
            reply.writeNoException();
            return true;
        }
    }

    public ConnectionControllerStub() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }
}
