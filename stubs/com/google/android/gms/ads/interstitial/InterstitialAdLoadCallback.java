// Stand-in for the ad SDK's InterstitialAdLoadCallback: onAdFailedToLoad(error) when the load
// failed, onAdLoaded(ad) with the loaded InterstitialAd.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * Takes a plain Object here, where the SDK's callback receives an InterstitialAd.
     */
    public void onAdLoaded(Object ad) {
    }
}
