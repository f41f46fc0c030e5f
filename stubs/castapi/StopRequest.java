// Stand-in for the Cast framework's stopApplication call: STOP with the session id.
package castapi;

public final class StopRequest extends ReceiverRequest {
    public StopRequest(h6.e_2 client, String sessionId) {
        super("STOP", "sessionId", sessionId);
    }
}
