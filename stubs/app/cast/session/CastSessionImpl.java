// Stand-in for the Cast framework's CastSession (R8 name e6.d_2): a session on the stand-in Cast
// device; started or resumed, it connects a GoogleApiClient (client) to the device and opens its
// RemoteMediaClient; ended, it lets both go.
package app.cast.session;

import android.content.Context;
import android.os.Bundle;

import castdevice.CastReceiver;

public class CastSessionImpl extends SessionImpl {
    public final CastReceiver device;
    public h6.e_2 client;
    private f6.f_2 mediaClient;

    public CastSessionImpl(Context context, String category, String sessionId, CastReceiver device) {
        super(context, category, sessionId);
        this.device = device;
    }

    public final f6.f_2 getMediaClient() {
        return mediaClient;
    }

    @Override
    public void startWithExtras(Bundle extras) {
        client = new h6.e_2(device);
        mediaClient = new f6.f_2(client);
    }

    @Override
    public void resumeWithExtras(Bundle extras) {
        startWithExtras(extras);
    }

    @Override
    public void endSession(boolean stopCasting) {
        client = null;
        mediaClient = null;
    }
}
