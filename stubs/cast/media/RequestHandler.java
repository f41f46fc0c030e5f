// Stand-in for the Cast SDK's handler of request timeouts: a Handler on the given looper.
package cast.media;

import android.os.Handler;
import android.os.Looper;

public final class RequestHandler extends Handler {
    public RequestHandler(Looper looper) {
        super(looper);
    }
}
