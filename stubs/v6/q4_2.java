package v6;

// Stand-in for one of the ad SDK's extractors.
public final class q4_2 implements q_2 {
}
