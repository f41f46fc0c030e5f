// Stand-in for the Cast framework's Cast class (R8 name d6.e_2): its CastApi c, the message callback
// and the result of an application connection.
package castapi;

import com.google.android.gms.common.api.Status;

public final class CastApiSet {
    public static final Api c = new Api.Impl();

    private CastApiSet() {
    }

    /** The Cast API whose calls JoinRequest, LaunchRequest and StopRequest are. */
    public interface Api {
        final class Impl implements Api {
        }
    }

    /** A message of the namespace it is registered for (R8 name d6.e_2.e_3). */
    public interface MessageReceivedCallback {
        void a(String message);
    }

    /** Result of joining or launching an application (R8 name d6.e_2.a_2). */
    public interface ApplicationConnectionResult {
        boolean g();

        String i();

        Status l();

        String m();

        AppMetadata n();
    }
}
