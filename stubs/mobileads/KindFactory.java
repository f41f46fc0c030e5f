// Stand-in for an ad SDK factory selected by an int kind.
package mobileads;

public final class KindFactory {
    public final int kind;

    public KindFactory(int kind) {
        this.kind = kind;
    }
}
