// Stand-in for the ad SDK's executors (R8 v6.l20): a and b run tasks on background daemon threads.
package v6;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class l20 {

    public static final Executor a = Executors.newSingleThreadExecutor(l20::daemon);

    public static final Executor b = Executors.newSingleThreadExecutor(l20::daemon);

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "ads-init");
        thread.setDaemon(true);
        return thread;
    }
}
