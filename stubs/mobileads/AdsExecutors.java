// Stand-in for the ad SDK's executors: PRIMARY and SECONDARY run tasks on background daemon
// threads.
package mobileads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {

    public static final Executor PRIMARY = Executors.newSingleThreadExecutor(AdsExecutors::daemon);

    public static final Executor SECONDARY = Executors.newSingleThreadExecutor(AdsExecutors::daemon);

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "ads-init");
        thread.setDaemon(true);
        return thread;
    }
}
