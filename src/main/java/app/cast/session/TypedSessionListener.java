package app.cast.session;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

/**
 * sessionClass is always CastSession whatever T is, so isInstance checks accept only
 * CastSession sessions.
 */
public final class TypedSessionListener<T extends Session> extends SessionManagerListenerStub {
    public final SessionManagerListener<T> listener;
    public final Class<T> sessionClass;

    public TypedSessionListener(SessionManagerListener listener) {
        this.listener = listener;
        this.sessionClass = (Class<T>) CastSession.class;
    }
}
