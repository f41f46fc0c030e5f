// Stand-in for the ad SDK's banner AdView, usable in layouts. No ad service here: loadAd(request)
// loads a plain placeholder banner (a labelled strip) and shows it; loads are recorded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;


public class AdView extends FrameLayout {

    /** Record for tests: every AdView that loaded a banner, one entry per loadAd(request). */
    public static final List<AdView> loaded = new ArrayList<>();

    /** Record for tests: the request of the last load. */
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a placeholder at once with no network request or AdListener callback, unlike the
     * Mobile Ads SDK, whose loadAd works asynchronously.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(0xFFFFD54F);
        removeAllViews();
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (50 * getResources().getDisplayMetrics().density)));
        setVisibility(VISIBLE);
        loaded.add(this);
    }
}
