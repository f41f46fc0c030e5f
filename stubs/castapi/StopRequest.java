// Stand-in for the Cast framework's stopApplication call: STOP with the session id.
package castapi;

import com.google.android.gms.common.api.GoogleApiClient;

public final class StopRequest extends ReceiverRequest {
    public StopRequest(GoogleApiClient client, String sessionId) {
        super("STOP", "sessionId", sessionId);
    }
}
