package cast.media;

import android.content.Context;

import java.util.List;

/**
 * A session provider for Cast devices.
 */
public final class CastSession extends e6.j_2 {
    public final e6.c_2 castOptions;
    public final MediaRouterStubImpl listener;

    public CastSession(Context context, e6.c_2 castOptions, MediaRouterStubImpl listener) {
        super(context, resolveSessionId(castOptions));
        this.castOptions = castOptions;
        this.listener = listener;
    }

    /**
     * The session id depends on whether namespaces are configured. applicationId must be non-null
     * in both branches. With no namespaces, null is passed in place of the list.
     */
    private static String resolveSessionId(e6.c_2 castOptions) {
        String sessionId;
        if (castOptions.p().isEmpty()) {
            String applicationId = castOptions.q;
            if (applicationId == null) {
                throw new IllegalArgumentException("applicationId cannot be null");
            }
            sessionId = d.c_2.j(applicationId,
                    /* namespaces= */ null);
        } else {
            String applicationId = castOptions.q;
            List<String> namespaces = castOptions.p();
            if (applicationId == null) {
                throw new IllegalArgumentException("applicationId cannot be null");
            }
            if (namespaces == null) {
                throw new IllegalArgumentException("namespaces cannot be null");
            }
            sessionId =
                    d.c_2.j
                            (applicationId, namespaces);
        }
        return sessionId;
    }

	@Override
	public final e6.g_2 a(String id) {
		Context context = a;
		e6.c_2 options = castOptions;
		return new e6.d_2(context, b, id, options,
                d6.e_2.c, new SessionCallbacks(context, options, listener));
	}

    @Override
    public final boolean b() {
        return castOptions.u;
    }
}
