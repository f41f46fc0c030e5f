// Stand-in for the Cast framework's launchApplication call: LAUNCH with the application id.
package castapi;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.api.GoogleApiClient;

public final class LaunchRequest extends ReceiverRequest {
    /**
     * The LaunchOptions argument is ignored, unlike the Cast API's launchApplication, which
     * applies it.
     */
    public LaunchRequest(GoogleApiClient client, String applicationId, LaunchOptions options) {
        super("LAUNCH", "appId", applicationId);
    }
}
