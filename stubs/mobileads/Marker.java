// Stand-in for an ad SDK marker interface.
package mobileads;

public interface Marker {
}
