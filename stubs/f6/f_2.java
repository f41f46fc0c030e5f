// Stand-in for the Cast framework's RemoteMediaClient (R8 name f6.f_2): the media channel of a
// session, whose requests go to the stand-in device through its GoogleApiClient f.
package f6;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import cast.media.ChannelConnection;
import cast.media.MediaControlChannel;
import cast.media.RequestTracker;

public class f_2 {
    public final GoogleApiClient f;
    public final MediaControlChannel c;
    // The queue load's request: the device's answer or a failed send completes it, a day times it out.
    public final RequestTracker q = new RequestTracker(86400000L);

    public f_2(GoogleApiClient apiClient) {
        this.f = apiClient;
        this.c = new MediaControlChannel("urn:x-cast:com.google.cast.media");
        e_2 connection = new e_2();
        connection.a = apiClient;
        c.channelConnection = connection;
        c.addRequest(q);
    }

    public final boolean w() {
        return f != null;
    }

    /** The result of a request made without an API client: status 17. */
    public static BasePendingResult s() {
        return new BasePendingResult.Failed(17);
    }

    public final BasePendingResult r(d0_2 request) {
        request.doExecute(f);
        return request;
    }

    /**
     * Play needs the media session id of the receiver's media status; the stand-in device sends no
     * status, so play fails with 2100 and sends nothing, as the framework does before a status.
     */
    public final BasePendingResult n() {
        return new BasePendingResult.Failed(w() ? 2100 : 17);
    }

    /** The channel's connection: the API client a and the last request id b. */
    public final class e_2 implements ChannelConnection {
        public GoogleApiClient a;
        public long b;
        final f_2 outer = f_2.this;
    }
}
