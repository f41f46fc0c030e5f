// Stand-in for one of the ad SDK's extractors: the second that its ExtractorsFactory gives.
package mobileads;

public final class SecondExtractor implements Extractor {
}
