/*
 * Shows a static about screen and stops whatever PlayerManager is playing as soon as the view is
 * created, so playback does not continue behind it.
 */
package com.lormevio.algerie.radiotuner.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lormevio.algerie.radiotuner.R;

import app.radio.cache.PlayerManager;

/**
 * Fragment about for displaying fragment_about info
 *
 */

public class AboutFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about, container, false);
        PlayerManager.getInstance(getContext()).stop();
        return root;
    }
}
