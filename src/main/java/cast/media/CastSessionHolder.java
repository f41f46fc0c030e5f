/*
 * Holds a replaceable reference to the current CastDeviceSession, together with a RequestHandler
 * that posts to that session's looper.
 */
package cast.media;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.concurrent.atomic.AtomicReference;

@VisibleForTesting
public final class CastSessionHolder extends SessionHolderBase {
    public final RequestHandler handler;
    public final AtomicReference<CastDeviceSession> session;

    public CastSessionHolder(CastDeviceSession session) {
        super();
        this.session = new AtomicReference<>(session);
        // The handler is bound to the looper of the session passed here and stays bound to it even
        // if the reference is later swapped.
        this.handler = new RequestHandler(session.looper);
    }
}
