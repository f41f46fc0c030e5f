// Stand-in for Play services' BasePendingResult / ApiMethodImpl: an API call that its client runs,
// whose status code (0 = success) is handed to the result callback on the main looper.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

public abstract class BasePendingResult {
    private Integer status;
    private ResultCallback callback;

    /** Runs the call on the client. */
    public abstract void doExecute(GoogleApiClient client);

    protected final synchronized void setResult(int statusCode) {
        status = statusCode;
        deliver();
    }

    /**
     * A second call after delivery posts the same status again, where the SDK throws once a result
     * has been consumed.
     */
    public final synchronized void setResultCallback(ResultCallback resultCallback) {
        callback = resultCallback;
        deliver();
    }

    private void deliver() {
        if (status != null && callback != null) {
            ResultCallback target = callback;
            int statusCode = status;
            callback = null;
            new Handler(Looper.getMainLooper()).post(() -> target.onResult(statusCode));
        }
    }

    /** A call that failed before it ran. */
    public static final class Failed extends BasePendingResult {
        public Failed(int statusCode) {
            setResult(statusCode);
        }

        @Override
        public void doExecute(GoogleApiClient client) {
        }
    }
}
