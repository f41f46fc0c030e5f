// Stand-in for the ad SDK's runnables that initialise the settings manager on a background
// executor (AdsExecutors.PRIMARY or AdsExecutors.SECONDARY).
package mobileads;

import android.content.Context;

public final class InitializationTask implements Runnable {

    private final MobileAdsSettingManager manager;

    private final Context context;

    public InitializationTask(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeClient(context);
    }
}
