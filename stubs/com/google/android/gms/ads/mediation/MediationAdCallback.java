// Stand-in for the ad SDK's MediationAdCallback interface, the super-interface of
// ads.request.LegacyAdCallback. No members are called.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
}
