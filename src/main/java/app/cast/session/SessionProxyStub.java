/*
 * Receives session proxy calls and maps each code to a method of the Session enclosing the
 * implementing SessionProxyImpl: 2 start, 3 resume, 4 end, 7 onStarting and 8 onResuming. Code 1
 * returns the session wrapped, 5 its remaining time and 6 a fixed int. Codes that return a value
 * write their reply and return at once; the rest fall through to a shared no-exception reply.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.cast.framework.Session;

import cast.media.BinderStub;
import cast.media.ParcelUtils;

import dynamic.wrapper.WrappedObject;

/**
 * Binder stub that forwards session proxy calls to its Session.
 */
public abstract class SessionProxyStub extends BinderStub implements SessionProxy {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        Bundle bundle;
        Session session;
        switch (code) {
            case 1: {

                 // Assumes this is a Session.SessionProxyImpl. Any other subclass throws
                 // ClassCastException.
                 session = ((Session.SessionProxyImpl) this).outer;
                // A new wrapper is made on every call, unlike getProxyWrapper, which returns the
                // one wrapper each Session keeps.
                WrappedObject wrapped = new WrappedObject<>(session);
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, wrapped);
                return true;
            }

            case 2:

                 // The Bundle is read before the session is looked up. For a CastSession, start
                 // then creates a new client and media client, replacing any earlier ones.
                 bundle = ParcelUtils.createParcelable(data, Bundle.CREATOR);
                 session = ((Session.SessionProxyImpl) this).outer;
                session.start(bundle);
                break;

            case 3: {

                 bundle = ParcelUtils.createParcelable(data, Bundle.CREATOR);
                 session = ((Session.SessionProxyImpl) this).outer;
                session.resume(bundle);
                break;
            }

            case 4: {

                int version = ParcelUtils.VERSION;
                // Any non-zero int means true; for example, 2 still stops casting.
                boolean stopCasting = data.readInt() != 0;
                 session = ((Session.SessionProxyImpl) this).outer;
                session.end(stopCasting);
                break;
            }

            case 5: {
                Session ref = ((Session.SessionProxyImpl) this).outer;
                long time = ref.getSessionRemainingTimeMs();

                reply.writeNoException();
                // Sent as a long after the no-exception header; the base Session reports 0.
                reply.writeLong(time);
                return true;
            }

            case 6:
                reply.writeNoException();
                reply.writeInt(12451009);
                return true;

            case 7:

                 bundle = ParcelUtils.createParcelable(data, Bundle.CREATOR);
                 session = ((Session.SessionProxyImpl) this).outer;
                session.onStarting(bundle);
                break;

            case 8:

                 bundle = ParcelUtils.createParcelable(data, Bundle.CREATOR);
                 session = ((Session.SessionProxyImpl) this).outer;
                session.onResuming(bundle);
                break;

            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }
}
