// Stand-in for ExoPlayer's cast extension CastPlayer (R8 name q3.a_2), not served: it follows the
// cast context's sessions and holds the current session's media client in d_4.
package player;

import app.cast.session.CastSessionImpl;
import app.cast.session.Session;
import app.cast.session.SessionManager;
import app.cast.session.TypedSessionListener;

public final class RemoteCastPlayer {
    public com.google.android.gms.cast.framework.media.RemoteMediaClient d_4;
    public boolean s;

    public RemoteCastPlayer(com.google.android.gms.cast.framework.CastContext castContext) {
        SessionManager sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(new TypedSessionListener<CastSessionImpl>(new SessionCallbacks()));
        CastSessionImpl session = sessionManager.getCurrentSession();
        updateMediaClient(this, session != null ? session.getMediaClient() : null);
    }

    public static void updateMediaClient(RemoteCastPlayer player, com.google.android.gms.cast.framework.media.RemoteMediaClient mediaClient) {
        player.d_4 = mediaClient;
    }

    /** The player's session listener; the session manager's calls reach it through TypedSessionListener. */
    public final class SessionCallbacks implements Session<CastSessionImpl> {
        public final RemoteCastPlayer outer = RemoteCastPlayer.this;
    }
}
