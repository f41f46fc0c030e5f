// Stand-in for an ad SDK marker interface.
package adsdk;

public interface Marker {
}
