// Stand-in for an ad SDK internal holding a static constant (read only for its class loading).
package v6;

public final class b60 {
    public static int M;
}
