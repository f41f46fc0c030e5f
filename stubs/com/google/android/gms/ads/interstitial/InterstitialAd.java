// Stand-in for the ad SDK's InterstitialAd. No ad service here: load(...) loads a plain
// interstitial at once (onAdFailedToLoad(error) for an empty ad unit id), show(activity) shows
// it; both are recorded.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {

    /** Record for tests: every interstitial loaded, in order. */
    public static final List<InterstitialAd> loaded = new ArrayList<>();

    /** Record for tests: every interstitial shown, in order (one entry per show(activity)). */
    public static final List<InterstitialAd> shown = new ArrayList<>();

    public final String unitId;

    public final AdRequest request;

    /** Record for tests: the activity it was last shown in. */
    public Activity shownIn;

    private InterstitialAd(String unitId, AdRequest request) {
        this.unitId = unitId;
        this.request = request;
    }

    /**
     * Calls back at once on the calling thread with no network request, unlike the Mobile Ads SDK,
     * which loads asynchronously; show here only records.
     */
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (unitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: empty ad unit id."));
            return;
        }
        InterstitialAd ad = new InterstitialAd(unitId, request);
        loaded.add(ad);
        callback.onAdLoaded(ad);
    }

    public void show(Activity activity) {
        shownIn = activity;
        shown.add(this);
    }
}
