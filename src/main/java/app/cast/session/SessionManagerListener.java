/*
 * Marker interface for listeners of sessions of type T; it declares no methods.
 */
package app.cast.session;

import com.google.android.gms.cast.framework.Session;

public interface SessionManagerListener<T extends Session> {

}
