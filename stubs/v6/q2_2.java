// Stand-in for an ad SDK internal holding a static constant (read only for its class loading).
package v6;

public final class q2_2 {
    public static int a;
}
