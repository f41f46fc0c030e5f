// Stand-in for the Cast framework's joinApplication call: JOIN with the application and session
// ids.
package castapi;

public final class JoinRequest extends ReceiverRequest {
    public JoinRequest(h6.e_2 client, String applicationId, String sessionId) {
        super("JOIN", "appId", applicationId, "sessionId", sessionId);
    }
}
