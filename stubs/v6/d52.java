package v6;

// Stand-in for an ad SDK marker interface.
public interface d52 {
}
