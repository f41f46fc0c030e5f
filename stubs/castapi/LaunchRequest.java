// Stand-in for the Cast framework's launchApplication call: LAUNCH with the application id.
package castapi;

import com.google.android.gms.cast.LaunchOptions;

public final class LaunchRequest extends ReceiverRequest {
    public LaunchRequest(h6.e_2 client, String applicationId, LaunchOptions options) {
        super("LAUNCH", "appId", applicationId);
    }
}
