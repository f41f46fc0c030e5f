// Stand-in for the Cast SDK's CastMediaControlIntent category builder: the route category
// "com.google.android.gms.cast.CATEGORY_CAST/APPID[/ns1,ns2]" (the null checks stay with the
// caller).
package com.google.android.gms.cast;

import java.util.Collection;
import java.util.Locale;

public final class CastMediaControlIntent {
    private CastMediaControlIntent() {
    }

    public static String categoryForCast(String applicationId, Collection<String> namespaces) {
        StringBuilder category = new StringBuilder("com.google.android.gms.cast.CATEGORY_CAST/");
        // A null applicationId fails here with NullPointerException, where the SDK throws
        // IllegalArgumentException.
        category.append(applicationId.toUpperCase(Locale.ROOT));
        if (namespaces != null) {
            category.append('/').append(String.join(",", namespaces));
        }
        return category.toString();
    }
}
