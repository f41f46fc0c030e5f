// Stand-in for the ad SDK's copy of ExoPlayer's DummyTrackOutput (a track output that keeps nothing).
package v6;

public final class p_2 implements k0_2 {
}
