// Stand-in for the ad SDK's settings manager client (the remote IMobileAdsSettingManager that
// n5.u2_2 keeps in its field f). No ad service here: initialize() completes at once.
package n5;

import android.content.Context;
import android.os.RemoteException;

import mobileads.AdapterCreator;

public final class SettingManagerClient {

    /** Record for tests: the context it was made for. */
    public final Context context;

    /** Record for tests: the completion callback given by J2. */
    public t2_2 callback;

    /** Record for tests: the adapter creator given by A3. */
    public AdapterCreator adapterCreator;

    /** Record for tests: initialisation has completed. */
    public boolean initialized;

    SettingManagerClient(Context context) {
        this.context = context;
    }

    public void J2(t2_2 callback) throws RemoteException {
        this.callback = callback;
    }

    public void A3(AdapterCreator adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    void initialize() {
        initialized = true;
        if (callback != null) {
            callback.a();
        }
    }
}
