package v6;

// Stand-in for an ad SDK internal holding a static constant (read only for its class loading).
public final class q2_2 {
    public static int a;
}
