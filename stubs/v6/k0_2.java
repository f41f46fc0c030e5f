package v6;

// Stand-in for the ad SDK's copy of ExoPlayer's TrackOutput.
public interface k0_2 {
}
