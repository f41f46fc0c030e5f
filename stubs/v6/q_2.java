package v6;

// Stand-in for the ad SDK's copy of ExoPlayer's Extractor.
public interface q_2 {
}
