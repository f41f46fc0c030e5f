// Stand-in for an ad SDK resource that can be released.
package mobileads;

public interface Releasable {
    void release();
}
