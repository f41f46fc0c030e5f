// Stand-in for an ad SDK factory selected by an int kind.
package v6;

public final class ir0 {
    public final int kind;

    public ir0(int kind) {
        this.kind = kind;
    }
}
