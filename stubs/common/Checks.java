// Stand-in for Play services' Preconditions (k6.m_2).
package common;

import android.text.TextUtils;

public final class Checks {
    private Checks() {
    }

    public static String requireNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
