// Stand-in for the Cast framework's feature list: the features the Cast client asks for.
package castapi;

public final class CastFeatures {
    public static final g6.d_2[] CLIENT_FEATURES = new g6.d_2[0];
}
