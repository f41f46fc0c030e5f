// Stand-in for the Cast framework's feature list (R8 name d6.r_2): the features the Cast client asks for.
package d6;

public final class r_2 {
    public static final g6.d_2[] a = new g6.d_2[0];
}
