// Stand-in for one of the ad SDK's extractors: the first that its ExtractorsFactory gives.
package mobileads;

public final class FirstExtractor implements Extractor {
}
