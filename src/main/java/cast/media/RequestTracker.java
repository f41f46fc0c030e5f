/*
 * Tracks one outstanding request at a time. startRequest installs an id and callback, tells any
 * replaced callback, and arms a timeout on the main looper. completeRequest finishes the request
 * only when the id matches, while cancelRequest finishes whatever request is current. Finishing
 * reports to the callback, resets the id to the idle marker -1 and removes the timeout. All state
 * is guarded by the static LOCK, so every tracker instance shares one monitor.
 */
package cast.media;

import android.os.Looper;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Locale;

public final class RequestTracker {
    public final RequestHandler handler;
    public static final Logger LOGGER = new Logger("RequestTracker");

    public static final Object LOCK = new Object();

    @VisibleForTesting
    public long requestId;

    public long timeoutMs;

    @VisibleForTesting
    public RequestCallback callback;

    @VisibleForTesting
    public castmedia.RequestTimeout timeoutRunnable;

    public RequestTracker(long timeoutMs) {
        super();
        this.timeoutMs = timeoutMs;
        // -1 marks the idle state that isCurrentRequest, cancelRequest and completeRequest all
        // check.
        this.requestId = -1L;
        this.handler = new RequestHandler(Looper.getMainLooper());
    }

    public final boolean isCurrentRequest(long id) {
        synchronized (LOCK) {
            // An idle tracker matches no id, not even -1 itself.
            return requestId != -1L && requestId == id;
        }
    }

    /**
     * Reports statusCode and data to the current callback, then resets to idle and removes any armed
     * timeout. A finished request therefore cannot time out later.
     */
    public final void finishRequest(int statusCode, Object data, String message) {
        LOGGER.log(message);
        synchronized (LOCK) {
            RequestCallback currentCallback = this.callback;
            if (currentCallback != null) {
                // The callback runs while LOCK is held.
                currentCallback.onRequestFinished(this.requestId, statusCode, data);
            }
            this.requestId = -1L;
            this.callback = null;
            // Java monitors are reentrant, so taking LOCK again here does not deadlock. The same
            // holds when finishRequest is entered from cancelRequest or completeRequest, which
            // already hold LOCK.
            synchronized (LOCK) {
                castmedia.RequestTimeout timeoutRunnable = this.timeoutRunnable;
                if (timeoutRunnable != null) {
                    this.handler.removeCallbacks(timeoutRunnable);
                    this.timeoutRunnable = null;
                }
            }
            return;
        }
    }

    public final void startRequest(long newRequestId, RequestCallback newCallback) {
        long previousRequestId;
        RequestCallback previousCallback;
        synchronized (LOCK) {
            previousCallback = callback;
            previousRequestId = requestId;
            requestId = newRequestId;
            callback = newCallback;
        }
        // The replaced callback is notified outside the lock, after the new id and callback are
        // already installed.
        if (previousCallback != null) {
            previousCallback.onRequestReplaced(previousRequestId);
        }
        synchronized (LOCK) {
            if (timeoutRunnable != null) {
                handler.removeCallbacks(this.timeoutRunnable);
            }
            // Any older timeout is removed first, so only the newest request can time out. With
            // timeoutMs 10000 and no completion, the RequestTimeout runs on the main thread 10000
            // ms after this call.
            timeoutRunnable = new castmedia.RequestTimeout(this, 5);
            handler.postDelayed(timeoutRunnable, timeoutMs);
        }
    }

    public final boolean cancelRequest(int statusCode) {
        synchronized (LOCK) {
            // Returns false when idle. Otherwise statusCode is passed to the callback unchanged.
            if (requestId != -1L) {
                finishRequest(statusCode, null, String.format(Locale.ROOT, "clearing request %d", Long.valueOf(requestId)));
                return true;
            }
            return false;
        }
    }

    public final boolean completeRequest(long id, int statusCode, Object data) {
        synchronized (LOCK) {
            // For example, with current id 7, completeRequest(7, ...) finishes the request and
            // returns true. completeRequest(8, ...) returns false and leaves request 7 pending.
            if (requestId != -1L) {
                if (requestId == id) {
                    finishRequest(statusCode, data, String.format(Locale.ROOT, "request %d completed", Long.valueOf(id)));
                    return true;
                }
            }
            return false;
        }
    }
}
