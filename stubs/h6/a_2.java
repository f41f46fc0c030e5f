// Stand-in for Play services' Api (R8 name h6.a_2): an API's name, client builder and client key.
package h6;

import android.content.Context;
import android.os.Looper;

public final class a_2<O extends a_2.d_2> {
    public a_2(String name, a_3 clientBuilder, g_2<?> clientKey) {
    }

    /** ApiOptions; c_2 = NoOptions. */
    public interface d_2 {
        interface c_2 extends d_2 {
        }
    }

    /** Client. */
    public interface f_2 {
    }

    /** ClientKey. */
    public static final class g_2<C extends f_2> {
    }

    /** AbstractClientBuilder: a builds the API's client. */
    public abstract static class a_3 {
        public abstract f_2 a(Context context, Looper looper, k6.c_2 clientSettings, Object options, e_2.a_2 connectedListener, e_2.b_2 connectionFailedListener);
    }
}
