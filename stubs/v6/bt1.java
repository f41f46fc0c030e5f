// Stand-in for the ad SDK's copy of Guava's Futures: hands on to Guava.
package v6;

import a8.a_2;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import java.util.concurrent.Executor;

public final class bt1 {
    public static void y(a_2 future, FutureCallback callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }
}
