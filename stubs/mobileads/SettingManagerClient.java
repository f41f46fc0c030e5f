// Stand-in for the ad SDK's settings manager client (the remote IMobileAdsSettingManager that
// MobileAdsSettingManager keeps in its field client). No ad service here: initialize() completes
// at once.
package mobileads;

import android.content.Context;
import android.os.RemoteException;

public final class SettingManagerClient {

    /** Record for tests: the context it was made for. */
    public final Context context;

    /** Record for tests: the completion callback given by setInitializationCallback. */
    public InitializationCompleteCallback callback;

    /** Record for tests: the adapter creator given by setAdapterCreator. */
    public AdapterCreator adapterCreator;

    /** Record for tests: initialisation has completed. */
    public boolean initialized;

    SettingManagerClient(Context context) {
        this.context = context;
    }

    public void setInitializationCallback(InitializationCompleteCallback callback) throws RemoteException {
        this.callback = callback;
    }

    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    void initialize() {
        initialized = true;
        if (callback != null) {
            callback.onInitializationComplete();
        }
    }
}
