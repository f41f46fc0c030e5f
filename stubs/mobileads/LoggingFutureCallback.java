// Stand-in for the ad SDK's logging FutureCallback: records the failure it receives.
package mobileads;

import com.google.common.util.concurrent.FutureCallback;

public final class LoggingFutureCallback implements FutureCallback<Object> {
    public final String message;
    public final int kind;
    public Throwable failure;

    public LoggingFutureCallback(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        failure = t;
    }
}
