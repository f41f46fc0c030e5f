// Stand-in for the ad SDK's MediationAdConfiguration (the superclass of
// ads.request.AdRequestVariantA..E): a plain base class.
package com.google.android.gms.ads.mediation;

public class MediationAdConfiguration {
}
