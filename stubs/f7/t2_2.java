// Stand-in for Play services measurement's holder of the preloaded flags.
package f7;

public final class t2_2 {
    public static final s2_2 b = new s2_2();
}
