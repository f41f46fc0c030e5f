package v6;

// Stand-in for an ad SDK interface that releases a resource.
public interface rj0 {
    void e(Object resource);
}
