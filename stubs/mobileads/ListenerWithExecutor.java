// Stand-in for the ad SDK's listener-with-executor pair.
package mobileads;

import java.util.concurrent.Executor;

public final class ListenerWithExecutor {
    public final Object listener;
    public final Executor executor;

    public ListenerWithExecutor(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
