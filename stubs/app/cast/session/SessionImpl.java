// Stand-in for the Cast framework's Session (R8 name e6.g_2): a session of a route category, handed
// to listeners wrapped (getProxyWrapper) and driven through its SessionProxyImpl binder.
package app.cast.session;

import android.content.Context;
import android.os.Bundle;

import dynamic.wrapper.ObjectWrapper;
import dynamic.wrapper.WrappedObject;

public abstract class SessionImpl {
    public final Context context;
    public final String category;
    public final String sessionId;
    public final SessionProxyImpl proxy = new SessionProxyImpl();
    private final WrappedObject<SessionImpl> wrapper = new WrappedObject<>(this);

    protected SessionImpl(Context context, String category, String sessionId) {
        this.context = context;
        this.category = category;
        this.sessionId = sessionId;
    }

    public final ObjectWrapper getProxyWrapper() {
        return wrapper;
    }

    public abstract void startWithExtras(Bundle extras);

    public abstract void resumeWithExtras(Bundle extras);

    public abstract void endSession(boolean stopCasting);

    public void prepareStart(Bundle extras) {
    }

    public void prepareResume(Bundle extras) {
    }

    /** Remaining time of the session, in ms. */
    public long getSessionTime() {
        return 0L;
    }

    public final class SessionProxyImpl extends SessionProxyStub {
        final SessionImpl outer = SessionImpl.this;
    }
}
