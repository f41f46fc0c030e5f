package v6;

// Stand-in for one of the ad SDK's extractors.
public final class m3_2 implements q_2 {
}
