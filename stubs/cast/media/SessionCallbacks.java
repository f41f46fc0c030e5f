// Stand-in for the Cast framework's session client factory: the context, options and media router a
// Cast session is made with.
package cast.media;

import android.content.Context;

import app.cast.session.CastOptions;

public final class SessionCallbacks {
    public SessionCallbacks(Context context, CastOptions options, MediaRouterStubImpl router) {
    }
}
