// Stand-in for an ad SDK interface that releases a resource.
package mobileads;

public interface ResourceReleaser {
    void release(Object resource);
}
