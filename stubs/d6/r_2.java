// Stand-in for the Cast framework's feature list (R8 name d6.r_2): the features the Cast client asks for.
package d6;

import com.google.android.gms.common.Feature;

public final class r_2 {
    public static final Feature[] a = new Feature[0];
}
