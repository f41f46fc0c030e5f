// Stand-in for the ad SDK's copy of Tink's Serialization.
package v6;

public interface vy1 {
}
