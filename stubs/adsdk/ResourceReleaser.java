// Stand-in for an ad SDK interface that releases a resource.
package adsdk;

public interface ResourceReleaser {
    void release(Object resource);
}
