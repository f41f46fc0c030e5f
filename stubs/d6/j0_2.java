// Stand-in for the Cast API's send-message call (R8 name d6.j0_2): hands a namespace's message to
// the device its client is connected to.
package d6;

public final class j0_2 extends h6.BasePendingResult {
    public final String a;
    public final String b;

    public j0_2(h6.e_2 client, String namespace, String message) {
        this.a = namespace;
        this.b = message;
    }

    @Override
    public final void e(h6.e_2 client) {
        client.device.receive(a, b);
        c(0);
    }
}
