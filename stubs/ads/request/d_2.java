// Stand-in for the ad SDK's mediation ad callback interface, the
// super-interface of ads.request.LegacyAdCallback. No members are called.
package ads.request;

public interface d_2 {
}
