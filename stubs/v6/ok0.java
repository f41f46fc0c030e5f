// Stand-in for the ad SDK's listener-with-executor pair.
package v6;

import java.util.concurrent.Executor;

public final class ok0 {
    public final Object listener;
    public final Executor executor;

    public ok0(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
