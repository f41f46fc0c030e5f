// Stand-in for the ad SDK's copy of ExoPlayer's Extractor.
package v6;

public interface q_2 {
}
