// Stand-in for Play services' BasePendingResult / ApiMethodImpl: an API call that its client runs,
// whose status code (0 = success) is handed to the result callback on the main looper.
package h6;

import android.os.Handler;
import android.os.Looper;

public abstract class BasePendingResult {
    private Integer status;
    private ResultCallback callback;

    /** Runs the call on the client. */
    public abstract void e(e_2 client);

    protected final synchronized void c(int statusCode) {
        status = statusCode;
        deliver();
    }

    public final synchronized void b(ResultCallback resultCallback) {
        callback = resultCallback;
        deliver();
    }

    private void deliver() {
        if (status != null && callback != null) {
            ResultCallback target = callback;
            int statusCode = status;
            callback = null;
            new Handler(Looper.getMainLooper()).post(() -> target.a(statusCode));
        }
    }

    public interface ResultCallback {
        void a(int statusCode);
    }

    /** A call that failed before it ran. */
    public static final class Failed extends BasePendingResult {
        public Failed(int statusCode) {
            c(statusCode);
        }

        @Override
        public void e(e_2 client) {
        }
    }
}
