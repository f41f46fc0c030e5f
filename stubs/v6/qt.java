// Stand-in for the ad SDK's mediation adapter creator (R8 v6.qt), handed to the settings client
// by A3. No mediation adapters here.
package v6;

public final class qt {
}
