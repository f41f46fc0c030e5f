// Stand-in for the ad SDK's copy of ExoPlayer's TrackOutput.
package v6;

public interface k0_2 {
}
