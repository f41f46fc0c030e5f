// Stand-in for the Cast framework's CastMediaControlIntent category builder: the route category
// "com.google.android.gms.cast.CATEGORY_CAST/APPID[/ns1,ns2]" (the null checks stay with the
// caller).
package d;

import java.util.Collection;

public final class c_2 {
    private c_2() {
    }

    public static String j(String applicationId, Collection<String> namespaces) {
        StringBuilder category = new StringBuilder("com.google.android.gms.cast.CATEGORY_CAST/");
        category.append(applicationId.toUpperCase(java.util.Locale.ROOT));
        if (namespaces != null) {
            category.append('/').append(String.join(",", namespaces));
        }
        return category.toString();
    }
}
