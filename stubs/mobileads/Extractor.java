// Stand-in for the ad SDK's copy of ExoPlayer's Extractor.
package mobileads;

/**
 * Declares no methods, unlike ExoPlayer's Extractor, which declares sniff, init, read, seek and
 * release.
 */
public interface Extractor {
}
