// Stand-in for the ad SDK's runnable that initialises the settings manager on the background
// executor mobileads.AdsExecutors.SECONDARY (R8 n5.s2_2).
package n5;

import android.content.Context;

public final class s2_2 implements Runnable {

    private final u2_2 manager;

    private final Context context;

    public s2_2(u2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
