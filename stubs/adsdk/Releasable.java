// Stand-in for an ad SDK resource that can be released.
package adsdk;

public interface Releasable {
    void release();
}
