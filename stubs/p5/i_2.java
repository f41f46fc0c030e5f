// Stand-in for an R8 lambda group of the Cast SDK (p5.i_2); selector 5 is RequestTracker's timeout:
// the pending request is cancelled with the timeout status 15.
package p5;

import cast.media.RequestTracker;

public final class i_2 implements Runnable {
    public final Object a;
    public final int b;

    public i_2(Object target, int selector) {
        this.a = target;
        this.b = selector;
    }

    @Override
    public final void run() {
        switch (b) {
            case 5:
                ((RequestTracker) a).cancelRequest(15);
                break;
            default:
                break;
        }
    }
}
