/*
 * Receives session manager callbacks over binder and passes them on to a CastPlayer status
 * listener. Each session callback carries the session as a binder to a wrapper; the session is
 * unwrapped and acted on only if it is an instance of sessionClass and a listener is set. Codes 3
 * and 8 then give CastPlayer the session's RemoteMediaClient, codes 6 and 10 give it null, and
 * codes 4 and 9 log the error code. Codes 1 and 11 write their own reply, the other handled codes
 * share the reply at the end, and unknown codes return false.
 */
package app.cast.session;

import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

import cast.media.BinderStub;
import cast.media.ParcelUtils;

import dynamic.wrapper.ObjectWrapper;
import dynamic.wrapper.WrappedObject;

import com.google.android.exoplayer2.ext.cast.CastPlayer;

/**
 * Binder stub for session manager callbacks. It assumes it is a TypedSessionListener and reads
 * that class's listener and sessionClass fields, so any other subclass fails with
 * ClassCastException on its first transaction.
 */
public abstract class SessionManagerListenerStub extends BinderStub implements ISessionManagerListener {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                // Replies with a new wrapper around the listener, written as a strong binder.
                SessionManagerListener listener = ((TypedSessionListener) this).listener;
                WrappedObject wrapped = new WrappedObject<>(listener);
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, wrapped);
                return true;
            }

            case 2: {
                // The session binder comes first in every session callback. Unwrapping it must
                // give a Session, or the cast throws ClassCastException.
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                TypedSessionListener typedListener = ((TypedSessionListener) this);
                Class<CastSession> sessionClass = typedListener.sessionClass;
                Session session = (Session) WrappedObject.unwrap(wrapped);
                // Class.isInstance is false for null, so a missing session is skipped as well as a
                // non-CastSession one. For this code, only these checks run before the shared
                // reply.
                if (sessionClass.isInstance(session) && typedListener.listener != null) {
                    CastSession castSession = (CastSession) typedListener.sessionClass.cast(session);
                }
                break;
            }


            case 3: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                // The session id string follows the session binder and must be read in that order.
                String sessionId = data.readString();
                TypedSessionListener typedListener = ((TypedSessionListener) this);
                Class<CastSession> sessionClass = typedListener.sessionClass;
                Session session = (Session) WrappedObject.unwrap(wrapped);
                if (sessionClass.isInstance(session)) {
                    SessionManagerListener listener = typedListener.listener;
                    if (listener != null) {
                        Session typedSession = (Session) typedListener.sessionClass.cast(session);
                        // The listener must be a CastPlayer.StatusListener, or this cast throws
                        // ClassCastException; its outer player receives the media client.
                        CastPlayer.StatusListener statusListener = (CastPlayer.StatusListener) listener;
                        CastSession castSession = (CastSession) typedSession;

// getRemoteMediaClient returns null for a CastSession that has not started or has already ended,
// and in that case null is passed on.
CastPlayer.setRemoteMediaClient(statusListener.outer, castSession.getRemoteMediaClient());
                    }
                }
                break;
            }

            case 4: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                // The error code follows the session binder and is used only in the log message
                // below.
                int errorCode = data.readInt();
                TypedSessionListener typedListener = ((TypedSessionListener) this);
                Class<CastSession> sessionClass = typedListener.sessionClass;
                Session session = (Session) WrappedObject.unwrap(wrapped);
                if (sessionClass.isInstance(session) && typedListener.listener != null) {

                    CastSession castSession = (CastSession) typedListener.sessionClass.cast(session);

                    // For example, error code 15 logs "Session start failed. Error code 15: "
                    // followed by CastStatusCodes.getStatusCodeString(15).
                    StringBuilder sb = new StringBuilder("Session start failed. Error code ");
                    sb.append(errorCode);
                    sb.append(": ");
                    // getStatusCodeString turns errorCode into a readable CastStatusCodes
                    // description for the log.
                    String description = CastStatusCodes.getStatusCodeString(errorCode);
                    sb.append(description);
                    // The message is logged at error level under the CastPlayer tag; no listener
                    // method is called for this code.
                    Log.e("CastPlayer", sb.toString());
                }
                break;
            }

            case 5: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                TypedSessionListener typedListener = ((TypedSessionListener) this);
                Class<CastSession> sessionClass = typedListener.sessionClass;
                Session session = (Session) WrappedObject.unwrap(wrapped);
                if (sessionClass.isInstance(session) && typedListener.listener != null) {

                    CastSession castSession = (CastSession) typedListener.sessionClass.cast(session);
                }
                break;
            }


            case 6: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                // reason follows the session binder; this code and code 10 both handle it the same
                // way.
                int reason = data.readInt();
                TypedSessionListener typedListener = ((TypedSessionListener) this);
                Class sessionClass = typedListener.sessionClass;
                Session session = (Session) WrappedObject.unwrap(wrapped);
                if (sessionClass.isInstance(session)) {
                    SessionManagerListener listener = typedListener.listener;
                    if (listener != null) {
                        Session typedSession = (Session) typedListener.sessionClass.cast(session);
                        CastPlayer.StatusListener statusListener = (CastPlayer.StatusListener) listener;

// Passes null instead of a media client, whatever reason is.
CastPlayer.setRemoteMediaClient(statusListener.outer, null);
                    }
                }
                break;
            }

            case 7: {
                IBinder binder = data.readStrongBinder();
                // Reads the session and a session id, then runs only the instance and listener
                // checks, as codes 2 and 5 do.
                ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                String sessionId = data.readString();
                TypedSessionListener typedListener = ((TypedSessionListener) this);
                Class<CastSession> sessionClass = typedListener.sessionClass;
                Session session = (Session) WrappedObject.unwrap(wrapper);
                if (sessionClass.isInstance(session) && typedListener.listener != null) {
                    CastSession castSession = (CastSession) typedListener.sessionClass.cast(session);
                }
                break;
            }


            case 8: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                int version = ParcelUtils.VERSION;
                // The int after the session binder, flag, does not change the outcome; this code
                // then hands over the media client exactly as code 3 does.
                int flag = data.readInt();
                TypedSessionListener typedListener = ((TypedSessionListener) this);
                Class<CastSession> sessionClass = typedListener.sessionClass;
                Session session = (Session) WrappedObject.unwrap(wrapped);
                if (sessionClass.isInstance(session)) {
                    SessionManagerListener listener = typedListener.listener;
                    if (listener != null) {
                        Session typedSession = (Session) typedListener.sessionClass.cast(session);
                        CastPlayer.StatusListener statusListener = (CastPlayer.StatusListener) listener;
                        CastSession castSession = (CastSession) typedSession;

CastPlayer.setRemoteMediaClient(statusListener.outer, castSession.getRemoteMediaClient());
                    }
                }
                break;
            }


            case 9: {
                IBinder iBinder = data.readStrongBinder();
                ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(iBinder);
                int errorCode = data.readInt();
                TypedSessionListener typedListener = ((TypedSessionListener) this);

                Class sessionClass = typedListener.sessionClass;
                Session session = (Session) WrappedObject.unwrap(wrapper);
                if (sessionClass.isInstance(session) && typedListener.listener != null) {
                    CastSession castSession = (CastSession) typedListener.sessionClass.cast(session);
                    // Same checks and log format as code 4, except the message begins "Session
                    // resume failed".
                    StringBuilder sb = new StringBuilder("Session resume failed. Error code ");
                    sb.append(errorCode);
                    sb.append(": ");
                    String description = CastStatusCodes.getStatusCodeString(errorCode);
                    sb.append(description);
                    Log.e("CastPlayer", sb.toString());
                }
                break;
            }

            case 10: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                int reason = data.readInt();
                TypedSessionListener typedListener = ((TypedSessionListener) this);
                Class<Session> sessionClass = typedListener.sessionClass;
                Session session = (Session) WrappedObject.unwrap(wrapped);
                if (sessionClass.isInstance(session)) {
                    SessionManagerListener listener = typedListener.listener;
                    if (listener != null) {
                        Session typedSession = (Session) typedListener.sessionClass.cast(session);
                        CastPlayer.StatusListener statusListener = (CastPlayer.StatusListener) listener;

// Same as code 6: the player gets null whatever reason is.
CastPlayer.setRemoteMediaClient(statusListener.outer, null);
                    }
                }
                break;
            }

            // Writes the fixed int 12451009 after the no-exception header and returns without the
            // shared reply.
            case 11:
                reply.writeNoException();
                reply.writeInt(12451009);
                return true;

            default:
                // Unknown codes return false and write nothing to reply.
                return false;
        }
        // Shared reply for codes 2 to 10; it carries no result value.
        reply.writeNoException();
        return true;
    }

    public SessionManagerListenerStub() {
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }
}
