/*
 * Builds a two-tab screen whose tabs drive a ViewPager of child fragments. It first obtains an
 * AlgerieViewModel scoped to this fragment, failing fast with IllegalStateException when there is
 * no activity or no application. The tabs are added before the adapter is built because the
 * adapter is sized from the tab count. Two listeners then keep pager and tabs in step in both
 * directions.
 */
package com.lormevio.algerie.radiotuner.ui.Algerie;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormevio.algerie.radiotuner.R;

import android.os.Bundle;

import adapter.TabPagerAdapter;
import app.radio.ui.TabPageChangeListener;
import viewmodel.AlgerieViewModel;

/**
 * Fragment for displaying Algérie super performance streams
 *
 */

public class SuperAlgerieFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        // The AndroidViewModel factory needs the Application, which is why the two checks above
        // must run first.
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        AlgerieViewModel algerieViewModel =
                new ViewModelProvider(getViewModelStore(), factory).get(AlgerieViewModel.class);
        View root = inflater.inflate(R.layout.fragment_sup_algerie, container, false);
        TabLayout tabLayout = root.findViewById(R.id.tab_layout);

        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText(getResources().getString(R.string.online));
        tabLayout.addTab(firstTab);

        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText(getResources().getString(R.string.podcasts));
        tabLayout.addTab(secondTab);

        // Indexes 0 and 1 are valid only because exactly two tabs were added above; adding or
        // removing a tab means changing these lines.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_baseline_online_video_24);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_baseline_podcast_24);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = root.findViewById(R.id.pager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle; the
        // count passed here is 2.
        final PagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        // The TabLayout listener moves the selected tab when the user swipes pages.
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Tab selections go to TabPageChangeListener, which is given the pager.
        tabLayout.setOnTabSelectedListener(new TabPageChangeListener(viewPager));
        return root;
    }
}
