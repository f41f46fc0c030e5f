package app.radio.ui;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager pager;

    public TabPageChangeListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() is used as the page index, so tab and page order must match.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
