// Stand-in for the Cast framework's launchApplication call: LAUNCH with the application id.
package castapi;

import com.google.android.gms.common.api.GoogleApiClient;

import launch.LaunchOptions;

public final class LaunchRequest extends ReceiverRequest {
    public LaunchRequest(GoogleApiClient client, String applicationId, LaunchOptions options) {
        super("LAUNCH", "appId", applicationId);
    }
}
