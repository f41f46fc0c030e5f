// Stand-in for the ad SDK's executors holder: f runs tasks on the calling thread.
package v6;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

public final class d30 {
    public static final Executor f = MoreExecutors.directExecutor();
}
