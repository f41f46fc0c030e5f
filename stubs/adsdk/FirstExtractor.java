// Stand-in for one of the ad SDK's extractors: the first that its ExtractorsFactory gives.
package adsdk;

public final class FirstExtractor implements Extractor {
}
