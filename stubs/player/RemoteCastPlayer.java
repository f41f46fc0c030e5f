// Stand-in for ExoPlayer's cast extension CastPlayer (R8 name q3.a_2), not served: it follows the
// cast context's sessions and holds the current session's media client in d_4.
package player;

public final class RemoteCastPlayer {
    public f6.f_2 d_4;
    public boolean s;

    public RemoteCastPlayer(e6.b_2 castContext) {
    }
}
