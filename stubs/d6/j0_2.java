// Stand-in for the Cast API's send-message call (R8 name d6.j0_2): hands a namespace's message to
// the device its client is connected to.
package d6;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class j0_2 extends BasePendingResult {
    public final String a;
    public final String b;

    public j0_2(GoogleApiClient client, String namespace, String message) {
        this.a = namespace;
        this.b = message;
    }

    @Override
    public final void doExecute(GoogleApiClient client) {
        client.device.receive(a, b);
        setResult(0);
    }
}
