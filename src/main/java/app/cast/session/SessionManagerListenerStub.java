package app.cast.session;

import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.cast.CastStatusCodes;

import cast.media.BinderStub;
import cast.media.ParcelUtils;

import dynamic.wrapper.ObjectWrapper;
import dynamic.wrapper.WrappedObject;

import com.google.android.exoplayer2.ext.cast.CastPlayer;

/**
 * Binder stub for session manager callbacks. It assumes it is a TypedSessionListener and reads
 * that class's session and sessionClass fields, so any other subclass fails with
 * ClassCastException on its first transaction.
 */
public abstract class SessionManagerListenerStub extends BinderStub implements SessionManagerListener {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Codes 1 and 11 write their own reply and return. Codes 2 to 10 read a wrapped session
        // and act only when it is a sessionClass instance and a listener session is set. They then
        // reach the shared empty reply. Unknown codes return false.
        switch (code) {
            case 1: {
                // Hands the listener's own session back, wrapped, so the caller can keep a
                // reference to it.
                Session session = ((TypedSessionListener) this).session;
                WrappedObject wrapped = new WrappedObject<>(session);
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, wrapped);
                return true;
            }

            case 2: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                TypedSessionListener session = ((TypedSessionListener) this);
                Class<CastSessionImpl> sessionClass = session.sessionClass;
                SessionImpl sessionImpl = (SessionImpl) WrappedObject.unwrap(wrapped);
                // Code 2 checks and casts the session, but nothing follows.
                if (sessionClass.isInstance(sessionImpl) && session.session != null) {
                    CastSessionImpl castSession = (CastSessionImpl) session.sessionClass.cast(sessionImpl);
                }
                break;
            }


            case 3: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                // Reads keep the order the caller wrote them in: binder first, then the session
                // id.
                String sessionId = data.readString();
                TypedSessionListener session = ((TypedSessionListener) this);
                Class<CastSessionImpl> sessionClass = session.sessionClass;
                SessionImpl sessionImpl = (SessionImpl) WrappedObject.unwrap(wrapped);
                if (sessionClass.isInstance(sessionImpl)) {
                    Session session2 = session.session;
                    if (session2 != null) {
                        SessionImpl impl2 = (SessionImpl) session.sessionClass.cast(sessionImpl);
                        CastPlayer.StatusListener callbacks = (CastPlayer.StatusListener) session2;
                        CastSessionImpl castSession = (CastSessionImpl) impl2;

// The player takes this session's media client.
CastPlayer.setRemoteMediaClient(callbacks.outer, castSession.getMediaClient());
                    }
                }
                break;
            }

            case 4: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                // The error code follows the binder in the parcel.
                int errorCode = data.readInt();
                TypedSessionListener session = ((TypedSessionListener) this);
                Class<CastSessionImpl> sessionClass = session.sessionClass;
                SessionImpl sessionImpl = (SessionImpl) WrappedObject.unwrap(wrapped);
                if (sessionClass.isInstance(sessionImpl) && session.session != null) {

                    CastSessionImpl castSession = (CastSessionImpl) session.sessionClass.cast(sessionImpl);

                    // For example, error code 15 logs "Session start failed. Error code 15: "
                    // followed by CastStatusCodes.getStatusCodeString(15).
                    StringBuilder sb = new StringBuilder("Session start failed. Error code ");
                    sb.append(errorCode);
                    sb.append(": ");
                    String description = CastStatusCodes.getStatusCodeString(errorCode);
                    sb.append(description);
                    Log.e("CastPlayer", sb.toString());
                }
                break;
            }

            case 5: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                TypedSessionListener session = ((TypedSessionListener) this);
                Class<CastSessionImpl> sessionClass = session.sessionClass;
                SessionImpl sessionImpl = (SessionImpl) WrappedObject.unwrap(wrapped);
                if (sessionClass.isInstance(sessionImpl) && session.session != null) {

                    CastSessionImpl castSession = (CastSessionImpl) session.sessionClass.cast(sessionImpl);
                }
                break;
            }


            case 6: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                // The reason int follows the binder.
                int reason = data.readInt();
                TypedSessionListener session = ((TypedSessionListener) this);
                Class commandSupplier = session.sessionClass;
                SessionImpl impl = (SessionImpl) WrappedObject.unwrap(wrapped);
                if (commandSupplier.isInstance(impl)) {
                    Session session2 = session.session;
                    if (session2 != null) {
                        SessionImpl impl2 = (SessionImpl) session.sessionClass.cast(impl);
                        CastPlayer.StatusListener callbacks = (CastPlayer.StatusListener) session2;

// Passing null clears the player's media client.
CastPlayer.setRemoteMediaClient(callbacks.outer, null);
                    }
                }
                break;
            }

            case 7: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                String sessionId = data.readString();
                TypedSessionListener session = ((TypedSessionListener) this);
                Class<CastSessionImpl> sessionClass = session.sessionClass;
                SessionImpl sessionImpl = (SessionImpl) WrappedObject.unwrap(wrapper);
                if (sessionClass.isInstance(sessionImpl) && session.session != null) {
                    CastSessionImpl castSession = (CastSessionImpl) session.sessionClass.cast(sessionImpl);
                }
                break;
            }


            case 8: {
                IBinder binder = data.readStrongBinder();
                ObjectWrapper wrapped = ObjectWrapper.ObjectWrapperStub.asInterface(binder);
                int version = ParcelUtils.VERSION;
                int flag = data.readInt();
                TypedSessionListener session = ((TypedSessionListener) this);
                Class<CastSessionImpl> cls = session.sessionClass;
                SessionImpl sessionImpl = (SessionImpl) WrappedObject.unwrap(wrapped);
                if (cls.isInstance(sessionImpl)) {
                    Session session2 = session.session;
                    if (session2 != null) {
                        SessionImpl sessionImpl2 = (SessionImpl) session.sessionClass.cast(sessionImpl);
                        CastPlayer.StatusListener callbacks = (CastPlayer.StatusListener) session2;
                        CastSessionImpl castSession = (CastSessionImpl) sessionImpl2;

// Same as code 3: the player takes this session's media client.
CastPlayer.setRemoteMediaClient(callbacks.outer, castSession.getMediaClient());
                    }
                }
                break;
            }


            case 9: {
                IBinder iBinder = data.readStrongBinder();
                ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(iBinder);
                int errorCode = data.readInt();
                TypedSessionListener session = ((TypedSessionListener) this);

                Class sessionClass = session.sessionClass;
                SessionImpl sessionImpl = (SessionImpl) WrappedObject.unwrap(wrapper);
                if (sessionClass.isInstance(sessionImpl) && session.session != null) {
                    CastSessionImpl castSession = (CastSessionImpl) session.sessionClass.cast(sessionImpl);
                    // Same log format as code 4, with "resume" in place of "start".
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
                TypedSessionListener session = ((TypedSessionListener) this);
                Class<SessionImpl> sessionClass = session.sessionClass;
                SessionImpl sessionImpl = (SessionImpl) WrappedObject.unwrap(wrapped);
                if (sessionClass.isInstance(sessionImpl)) {
                    Session session2 = session.session;
                    if (session2 != null) {
                        SessionImpl sessionImpl2 = (SessionImpl) session.sessionClass.cast(sessionImpl);
                        CastPlayer.StatusListener callbacks = (CastPlayer.StatusListener) session2;

CastPlayer.setRemoteMediaClient(callbacks.outer, null);
                    }
                }
                break;
            }

            // Returns a fixed integer. The other stubs in this package return the same value for
            // their last code.
            case 11:
                reply.writeNoException();
                reply.writeInt(12451009);
                return true;

            default:
                return false;
        }
        // Shared reply for codes 2 to 10: no exception and no payload.
        reply.writeNoException();
        return true;
    }

    public SessionManagerListenerStub() {
        // Descriptor string of the remote interface this stub serves.
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }
}
