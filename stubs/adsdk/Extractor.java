// Stand-in for the ad SDK's copy of ExoPlayer's Extractor.
package adsdk;

public interface Extractor {
}
