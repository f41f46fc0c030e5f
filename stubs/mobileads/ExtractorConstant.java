// Stand-in for an ad SDK internal holding a static constant, read before the extractors are made
// (read only for its class loading).
package mobileads;

public final class ExtractorConstant {
    public static int value;
}
