package v6;

// Stand-in for the ad SDK's copy of ExoPlayer's SeekMap.
public interface h0_2 {
}
