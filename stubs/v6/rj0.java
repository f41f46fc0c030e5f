// Stand-in for an ad SDK interface that releases a resource.
package v6;

public interface rj0 {
    void e(Object resource);
}
