// Stand-in for the Cast framework's RemoteMediaClient (R8 name f6.f_2): the media channel of a
// session, whose requests go to the stand-in device through its GoogleApiClient f.
package f6;

public class f_2 {
    public final h6.e_2 f;

    public f_2(h6.e_2 apiClient) {
        this.f = apiClient;
    }

    public final boolean w() {
        return f != null;
    }

    /** The result of a request made without an API client: status 17. */
    public static h6.BasePendingResult s() {
        return new h6.BasePendingResult.Failed(17);
    }

    public final h6.BasePendingResult r(d0_2 request) {
        return request;
    }

    public final h6.BasePendingResult n() {
        return new h6.BasePendingResult.Failed(2100);
    }

    public final class e_2 {
        public h6.e_2 a;
        public long b;
    }
}
