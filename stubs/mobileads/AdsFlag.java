// Stand-in for the ad SDK's flag registry: load(Context) loads the flags for a context,
// INIT_ON_BACKGROUND_THREAD is the flag for initialising on a background thread, off here (no ad
// service to wait for).
package mobileads;

import android.content.Context;

public final class AdsFlag {

    public static final AdsFlag INIT_ON_BACKGROUND_THREAD = new AdsFlag(Boolean.FALSE);

    /** Record for tests: the context the flags were last loaded for. */
    public static Context context;

    public final Object value;

    private AdsFlag(Object value) {
        this.value = value;
    }

    public static void load(Context context) {
        AdsFlag.context = context;
    }
}
