// Stand-in for the ad SDK's copy of ExoPlayer's SeekMap.
package v6;

public interface h0_2 {
}
