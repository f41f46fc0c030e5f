// Stand-in for the ad SDK's MobileAds settings manager (R8 n5.u2_2): the singleton that
// MainActivity's inlined MobileAds.initialize drives. No ad service here: its client f completes
// initialisation at once and t2_2 then calls the queued listeners.
package n5;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class u2_2 {

    private static u2_2 instance;

    /** Lock for b, c and d. */
    public final Object a = new Object();

    /** Listeners waiting for initialisation to complete. */
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();

    /** Initialisation has started. */
    public boolean c;

    /** Initialisation has completed. */
    public boolean d;

    /** Lock for the client f. */
    public final Object e = new Object();

    /** The settings client, made by a(Context). */
    public SettingManagerClient f;

    /** Record for tests: the listeners t2_2 called, in order. */
    public final List<OnInitializationCompleteListener> completed = new ArrayList<>();

    public static u2_2 c() {
        synchronized (u2_2.class) {
            if (instance == null) {
                instance = new u2_2();
            }
            return instance;
        }
    }

    /** For tests: the next c() returns a new, uninitialised manager. */
    public static void reset() {
        synchronized (u2_2.class) {
            instance = null;
        }
    }

    /** Makes the settings client for this context, once. */
    public void a(Context context) {
        if (f == null) {
            f = new SettingManagerClient(context);
        }
    }

    /** The initialisation status: whether the client has completed initialisation. */
    public boolean b() {
        return f != null && f.initialized;
    }

    /** Initialises through the client; it reports completion to the callback given by J2. */
    public void e(Context context) {
        f.initialize();
    }
}
