// Stand-in for the ad SDK's initialisation-complete callback of the settings manager (R8 n5.t2_2):
// marks n5.u2_2 initialised and calls each queued listener once.
package n5;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class t2_2 {

    private final u2_2 manager;

    public t2_2(u2_2 manager) {
        this.manager = manager;
    }

    /** Initialisation has completed. */
    public void a() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            listeners = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            manager.completed.add(listener);
            listener.onInitializationComplete();
        }
    }
}
