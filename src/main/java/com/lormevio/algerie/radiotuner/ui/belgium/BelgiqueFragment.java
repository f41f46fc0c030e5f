/*
 * Shows a list of radio stations loaded from an M3U playlist by PlaylistLoadTask, with a banner ad
 * and an optional portrait lock. Playback is stopped before loading. MainActivity's volumeBar is
 * pointed at this layout's bar first so that the task receives it.
 */
package com.lormevio.algerie.radiotuner.ui.belgium;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.lormevio.algerie.radiotuner.MainActivity;
import com.lormevio.algerie.radiotuner.R;

import com.google.android.gms.ads.AdRequest;
import app.radio.cache.PlaylistLoadTask;
import app.radio.cache.PlayerManager;

/**
 * Fragment for displaying belgique radiostations
 *
 */

public class BelgiqueFragment extends Fragment {
    public ListView stationList;
    public PlayerView videoPlayer;
    public AdView adView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_belgique, container, false);
        stationList = root.findViewById(R.id.idListView3);
        videoPlayer = root.findViewById(R.id.videoView15);
        adView = root.findViewById(R.id.adView3);

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        final AdRequest adRequest = new AdRequest(adBuilder);
        // Stopping first means a station from a previous screen does not keep playing while this
        // list loads.
        PlayerManager.getInstance(getContext()).stop();

        ((MainActivity)getActivity()).volumeBar = root.findViewById(R.id.volume_bar);
        new PlaylistLoadTask(stationList, getContext(), videoPlayer, ((MainActivity)getActivity()).volumeBar, ((MainActivity)getActivity()).audioManager)
                .execute(new String[]{"http://203.0.113.10/dzd/bis/02belrad.m3u"});

        // The ad is requested with no connectivity check, whether online or offline.
        adView.loadAd(adRequest);

        boolean portraitOnly = getResources().getBoolean(R.bool.portrait_only);
        // With portrait_only true, the activity is locked to portrait.
        if (portraitOnly) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return root;
    }
}
