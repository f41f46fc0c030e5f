/*
 * Feeds the Algérie pager: getItem builds a new fragment on every call, and
 * FragmentStatePagerAdapter keeps and restores their state.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.radio.ui.AlgeriePlayerFragment;
import app.radio.ui.PodcastPlayerFragment;

/**
 * Pages of the Algérie screen: page 0 is the online radio list, page 1 the podcasts. The page
 * count is the tab count.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public int tabCount;

    public TabPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new AlgeriePlayerFragment();
        }
        // Every position other than 0 lands here, so a tabCount of 3 would show podcasts on both
        // page 1 and page 2.
        return new PodcastPlayerFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
