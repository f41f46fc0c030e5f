// Stand-in for one of the ad SDK's extractors.
package v6;

public final class m3_2 implements q_2 {
}
