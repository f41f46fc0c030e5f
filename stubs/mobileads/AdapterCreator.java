// Stand-in for the ad SDK's mediation adapter creator, handed to the settings client by
// setAdapterCreator. No mediation adapters here.
package mobileads;

public final class AdapterCreator {
}
