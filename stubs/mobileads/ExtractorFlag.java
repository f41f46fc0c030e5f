// Stand-in for an ad SDK internal holding a static flag, read before the extractors are made (read
// only for its class loading).
package mobileads;

public final class ExtractorFlag {
    public static int value;
}
