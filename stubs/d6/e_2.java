// Stand-in for the Cast SDK's Cast API class (R8 name d6.e_2): its message callback e_3.
package d6;

public final class e_2 {
    /** MessageReceivedCallback: a message of the namespace it is registered for. */
    public interface e_3 {
        void a(String message);
    }
}
