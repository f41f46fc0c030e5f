// Stand-in for a Cast SDK runnable that runs one of several actions on its target by selector;
// selector 5 is RequestTracker's timeout: the pending request is cancelled with the timeout status.
package castmedia;

import cast.media.RequestTracker;

import com.google.android.gms.cast.CastStatusCodes;

public final class RequestTimeout implements Runnable {
    public final Object target;
    public final int selector;

    public RequestTimeout(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 5:
                ((RequestTracker) target).cancelRequest(CastStatusCodes.TIMEOUT);
                break;
            default:
                break;
        }
    }
}
