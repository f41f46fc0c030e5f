// Stand-in for the ad SDK's MobileAds settings manager: the singleton that MainActivity's inlined
// MobileAds.initialize drives. No ad service here: its client completes initialisation at once
// and InitializationCompleteCallback then calls the queued listeners.
package mobileads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAdsSettingManager {

    private static MobileAdsSettingManager instance;

    /** Lock for pendingListeners, initializing and initialized. */
    public final Object lock = new Object();

    /** Listeners waiting for initialisation to complete. */
    public final List<OnInitializationCompleteListener> pendingListeners = new ArrayList<>();

    /** Initialisation has started. */
    public boolean initializing;

    /** Initialisation has completed. */
    public boolean initialized;

    /** Lock for the client. */
    public final Object clientLock = new Object();

    /** The settings client, made by createClient(Context). */
    public SettingManagerClient client;

    /** Record for tests: the listeners InitializationCompleteCallback called, in order. */
    public final List<OnInitializationCompleteListener> completed = new ArrayList<>();

    public static MobileAdsSettingManager getInstance() {
        synchronized (MobileAdsSettingManager.class) {
            if (instance == null) {
                instance = new MobileAdsSettingManager();
            }
            return instance;
        }
    }

    /** For tests: the next getInstance() returns a new, uninitialised manager. */
    public static void reset() {
        synchronized (MobileAdsSettingManager.class) {
            instance = null;
        }
    }

    /** Makes the settings client for this context, once. */
    public void createClient(Context context) {
        if (client == null) {
            client = new SettingManagerClient(context);
        }
    }

    /** The initialisation status: whether the client has completed initialisation. */
    public boolean getInitializationStatus() {
        return client != null && client.initialized;
    }

    /**
     * Initialises through the client; it reports completion to the callback given by
     * setInitializationCallback.
     */
    public void initializeClient(Context context) {
        client.initialize();
    }
}
