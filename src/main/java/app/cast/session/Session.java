package app.cast.session;

/**
 * Marker interface typed by its session implementation. It declares no methods.
 */
public interface Session<T extends SessionImpl> {

}
