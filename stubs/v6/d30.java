package v6;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

// Stand-in for the ad SDK's executors holder: f runs tasks on the calling thread.
public final class d30 {
    public static final Executor f = MoreExecutors.directExecutor();
}
