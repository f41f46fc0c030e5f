// Stand-in for the Cast framework's feature list: the features the Cast client asks for.
package castapi;

import com.google.android.gms.common.Feature;

public final class CastFeatures {
    public static final Feature[] CLIENT_FEATURES = new Feature[0];
}
