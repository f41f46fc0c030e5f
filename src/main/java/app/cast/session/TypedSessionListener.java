package app.cast.session;

/**
 * sessionClass is always CastSessionImpl whatever T is, so isInstance checks accept only
 * CastSessionImpl sessions.
 */
public final class TypedSessionListener<T extends SessionImpl> extends SessionManagerListenerStub {
    public final Session<T> session;
    public final Class<T> sessionClass;

    public TypedSessionListener(Session session) {
        this.session = session;
        this.sessionClass = (Class<T>) CastSessionImpl.class;
    }
}
