// Stand-in for the ad SDK's OnInitializationCompleteListener: onInitializationComplete() is called
// once initialisation has completed.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Takes no InitializationStatus argument, unlike the Mobile Ads SDK's callback.
     */
    void onInitializationComplete();
}
