// Stand-in for one of the ad SDK's extractors: the second that its ExtractorsFactory gives.
package adsdk;

public final class SecondExtractor implements Extractor {
}
