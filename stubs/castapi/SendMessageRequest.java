// Stand-in for the Cast API's send-message call: hands a namespace's message to the device its
// client is connected to.
package castapi;

public final class SendMessageRequest extends h6.BasePendingResult {
    public final String namespace;
    public final String message;

    public SendMessageRequest(h6.e_2 client, String namespace, String message) {
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void e(h6.e_2 client) {
        client.device.receive(namespace, message);
        c(0);
    }
}
