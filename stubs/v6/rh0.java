package v6;

// Stand-in for an ad SDK resource that can be released.
public interface rh0 {
    void b();
}
