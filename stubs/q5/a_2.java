// Stand-in for the ad SDK's InterstitialAd (R8 q5.a_2). No ad service here: b(...) loads a plain
// interstitial at once (k(error) for an empty ad unit id), e(activity) shows it; both are recorded.
package q5;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import g5.j_2;

public final class a_2 {

    /** Record for tests: every interstitial loaded, in order. */
    public static final List<a_2> loaded = new ArrayList<>();

    /** Record for tests: every interstitial shown, in order (one entry per e(activity)). */
    public static final List<a_2> shown = new ArrayList<>();

    public final String unitId;

    public final AdRequest request;

    /** Record for tests: the activity it was last shown in. */
    public Activity shownIn;

    private a_2(String unitId, AdRequest request) {
        this.unitId = unitId;
        this.request = request;
    }

    public static void b(Context context, String unitId, AdRequest request, b_2 callback) {
        if (unitId.isEmpty()) {
            callback.k(new j_2(1, "Invalid request: empty ad unit id."));
            return;
        }
        a_2 ad = new a_2(unitId, request);
        loaded.add(ad);
        callback.l(ad);
    }

    public void e(Activity activity) {
        shownIn = activity;
        shown.add(this);
    }
}
