// Stand-in for the Cast framework's application calls of CastApi.Impl: run on a client, each hands
// the device its message on the receiver namespace (type and fields) and succeeds.
package castapi;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import org.json.JSONException;
import org.json.JSONObject;

abstract class ReceiverRequest extends BasePendingResult {
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.receiver";
    private final JSONObject message = new JSONObject();

    ReceiverRequest(String type, String... namesAndValues) {
        try {
            message.put("type", type);
            for (int i = 0; i < namesAndValues.length; i += 2) {
                message.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final void doExecute(GoogleApiClient client) {
        client.device.receive(NAMESPACE, message.toString());
        setResult(0);
    }
}
