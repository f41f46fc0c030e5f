// Stand-in for the ad SDK's flag registry (R8 v6.yj): a(Context) loads the flags for a context,
// g9 is the flag for initialising on a background thread, off here (no ad service to wait for).
package v6;

import android.content.Context;

public final class yj {

    public static final yj g9 = new yj(Boolean.FALSE);

    /** Record for tests: the context the flags were last loaded for. */
    public static Context context;

    public final Object value;

    private yj(Object value) {
        this.value = value;
    }

    public static void a(Context context) {
        yj.context = context;
    }
}
