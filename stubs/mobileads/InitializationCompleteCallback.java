// Stand-in for the ad SDK's initialisation-complete callback of the settings manager: marks
// MobileAdsSettingManager initialised and calls each queued listener once.
package mobileads;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationCompleteCallback {

    private final MobileAdsSettingManager manager;

    public InitializationCompleteCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    /** Initialisation has completed. */
    public void onInitializationComplete() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            listeners = new ArrayList<>(manager.pendingListeners);
            manager.pendingListeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            manager.completed.add(listener);
            listener.onInitializationComplete();
        }
    }
}
