// Stand-in for the Cast API's send-message call: hands a namespace's message to the device its
// client is connected to.
package castapi;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SendMessageRequest extends BasePendingResult {
    public final String namespace;
    public final String message;

    public SendMessageRequest(GoogleApiClient client, String namespace, String message) {
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void doExecute(GoogleApiClient client) {
        // Always succeeds with status 0, unlike the Cast API's sendMessage, whose result reflects
        // the channel's outcome.
        client.device.receive(namespace, message);
        setResult(0);
    }
}
