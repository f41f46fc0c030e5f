/*
 * Receives session provider calls and answers them from the SessionProvider enclosing the
 * implementing ProviderBinder. It can create a session by id, report whether sessions are
 * recoverable, return the category, or reply with a fixed int. Each handled code writes its own
 * reply and then breaks to the shared return true; unknown codes return false.
 */
package app.cast.session;

import android.os.Parcel;

import com.google.android.gms.cast.framework.Session;

import cast.media.BinderStub;
import cast.media.ParcelUtils;

import dynamic.wrapper.ObjectWrapper;

public abstract class SessionProviderStub extends BinderStub {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                String sessionId = data.readString();
                SessionProvider provider = ((SessionProvider.ProviderBinder) this).outer;
                Session session = provider.createSession(sessionId);
                // A null session from createSession is sent as a null interface rather than
                // failing; otherwise the session's cached wrapper is sent.
                ObjectWrapper wrapper = session == null ? null : session.getProxyWrapper();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, wrapper);
                break;
            }
            case 2: {
                SessionProvider provider = ((SessionProvider.ProviderBinder) this).outer;
                boolean isSessionRecoverable = provider.isSessionRecoverable();
                reply.writeNoException();
                int version = ParcelUtils.VERSION;
                // The boolean is sent as an int, 1 or 0.
                reply.writeInt(isSessionRecoverable ? 1 : 0);
                break;
            }
            case 3: {
                SessionProvider provider = ((SessionProvider.ProviderBinder) this).outer;
                String category = provider.category;
                reply.writeNoException();
                reply.writeString(category);
                break;
            }
            case 4:
                reply.writeNoException();
                reply.writeInt(12451009);
                break;

            default:
                return false;
        }
        return true;
    }

    public SessionProviderStub() {
        super("com.google.android.gms.cast.framework.ISessionProvider");
    }
}
