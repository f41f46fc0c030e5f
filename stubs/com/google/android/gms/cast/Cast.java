// Stand-in for the Cast SDK's Cast class: its CastApi, the message callback and the result of an
// application connection.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

public final class Cast {
    public static final CastApi CastApi = new CastApi.Impl();

    private Cast() {
    }

    /** The Cast API whose calls JoinRequest, LaunchRequest and StopRequest are. */
    public interface CastApi {
        final class Impl implements CastApi {
        }
    }

    /** A message of the namespace it is registered for. */
    public interface MessageReceivedCallback {
        /**
         * Gets only the message here, where the SDK's callback also receives the CastDevice and
         * the namespace.
         */
        void onMessageReceived(String message);
    }

    /** Result of joining or launching an application. */
    public interface ApplicationConnectionResult {
        boolean getWasLaunched();

        String getSessionId();

        Status getStatus();

        String getApplicationStatus();

        ApplicationMetadata getApplicationMetadata();
    }
}
