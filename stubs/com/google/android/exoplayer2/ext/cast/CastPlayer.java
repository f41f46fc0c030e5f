// Stand-in for ExoPlayer's cast extension CastPlayer, not served: it follows the cast context's
// sessions and holds the current session's media client in remoteMediaClient.
package com.google.android.exoplayer2.ext.cast;

import app.cast.session.SessionManagerListener;
import app.cast.session.SessionManager;
import app.cast.session.TypedSessionListener;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastPlayer {
    public RemoteMediaClient remoteMediaClient;
    public boolean waitingForInitialTimeline;

    public CastPlayer(CastContext castContext) {
        SessionManager sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(new TypedSessionListener<CastSession>(new StatusListener()));
        CastSession session = sessionManager.getCurrentSession();
        setRemoteMediaClient(this, session != null ? session.getRemoteMediaClient() : null);
    }

    /**
     * Only stores the client, unlike ExoPlayer's CastPlayer, which also moves its listeners from
     * the old client to the new one and refreshes its state.
     */
    public static void setRemoteMediaClient(CastPlayer player, RemoteMediaClient remoteMediaClient) {
        player.remoteMediaClient = remoteMediaClient;
    }

    /** The player's session listener; the session manager's calls reach it through TypedSessionListener. */
    public final class StatusListener implements SessionManagerListener<CastSession> {
        public final CastPlayer outer = CastPlayer.this;
    }
}
