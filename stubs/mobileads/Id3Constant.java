// Stand-in for an ad SDK internal holding a static constant, read before the ID3 frame predicate is
// chosen (read only for its class loading).
package mobileads;

public final class Id3Constant {
    public static int value;
}
