package app.radio.ui;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener implements TabLayout.c_2 {
    public final ViewPager pager;

    public TabPageChangeListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void c(TabLayout.f_2 tab) {
        // tab.d is used as the page index, so tab and page order must match.
        pager.setCurrentItem(tab.d);
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b() {

    }
}
