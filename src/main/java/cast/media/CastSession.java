/*
 * Supplies Cast sessions to the session framework. The constructor derives a category string from
 * the configured application id and supported namespaces, and passes it to the SessionProvider
 * constructor. createSession then builds one framework CastSession for each session id, using the
 * stored options and media router. isSessionRecoverable reports the resume flag from the options.
 */
package cast.media;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.Session;

import java.util.List;

import app.cast.session.CastOptions;
import app.cast.session.SessionProvider;
import com.google.android.gms.cast.Cast;

/**
 * A session provider for Cast devices.
 */
public final class CastSession extends SessionProvider {
    public final CastOptions castOptions;
    public final MediaRouterStubImpl mediaRouter;

    public CastSession(Context context, CastOptions castOptions, MediaRouterStubImpl mediaRouter) {
        super(context, resolveSessionId(castOptions));
        this.castOptions = castOptions;
        this.mediaRouter = mediaRouter;
    }

    /**
     * Both branches throw IllegalArgumentException when applicationId is null. An empty namespace
     * list calls categoryForCast with null namespaces, and a non-empty list is passed through as
     * is.
     */
    private static String resolveSessionId(CastOptions castOptions) {
        String sessionId;
        if (castOptions.getSupportedNamespaces().isEmpty()) {
            String applicationId = castOptions.applicationId;
            if (applicationId == null) {
                throw new IllegalArgumentException("applicationId cannot be null");
            }
            sessionId = CastMediaControlIntent.categoryForCast(applicationId,
                    /* namespaces= */ null);
        } else {
            String applicationId = castOptions.applicationId;
            List<String> namespaces = castOptions.getSupportedNamespaces();
            if (applicationId == null) {
                throw new IllegalArgumentException("applicationId cannot be null");
            }
            if (namespaces == null) {
                throw new IllegalArgumentException("namespaces cannot be null");
            }
            sessionId =
                    CastMediaControlIntent.categoryForCast
                            (applicationId, namespaces);
        }
        return sessionId;
    }

	@Override
	public final Session createSession(String id) {
		Context context = appContext;
		CastOptions options = castOptions;
		// Each new session gets its own SessionCallbacks built from the same context, options and
		// media router that this provider holds.
		return new com.google.android.gms.cast.framework.CastSession(context, category, id, options,
                Cast.CastApi, new SessionCallbacks(context, options, mediaRouter));
	}

    @Override
    public final boolean isSessionRecoverable() {
        // Whether the framework may try to resume a saved session depends only on
        // resumeSavedSession in the options.
        return castOptions.resumeSavedSession;
    }
}
