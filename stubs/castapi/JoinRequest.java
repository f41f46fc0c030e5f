// Stand-in for the Cast framework's joinApplication call: JOIN with the application and session
// ids.
package castapi;

import com.google.android.gms.common.api.GoogleApiClient;

public final class JoinRequest extends ReceiverRequest {
    public JoinRequest(GoogleApiClient client, String applicationId, String sessionId) {
        super("JOIN", "appId", applicationId, "sessionId", sessionId);
    }
}
