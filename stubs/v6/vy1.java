package v6;

// Stand-in for the ad SDK's copy of Tink's Serialization.
public interface vy1 {
}
