/*
 * Loads a TV playlist on a worker thread and, back on the UI thread, stores it in
 * MainActivity.canadaTvStations while clearing the other station slots. It then plays the first
 * channel through PlayerManager.playVlc and rebuilds the drawer's tv_group with one item per
 * channel, each wired to CanadaStationMenuListener. channelList is the hand-off between the worker
 * and the posted task, and it is null after a read failure. An interstitial is shown only when the
 * list is non-empty; otherwise a centered toast appears.
 */
package com.lormevio.algerie.radiotuner.ui.canada;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import app.radio.RadioHelper;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.navigation.NavigationView;
import com.lormevio.algerie.radiotuner.MainActivity;
import com.lormevio.algerie.radiotuner.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.menu.CanadaStationMenuListener;
import model.Station;
import network.ConnectionChecker;
import app.radio.cache.PlayerManager;

/**
 * Fragment for displaying canada TV
 *
 */
public class CanadaTVFragment extends Fragment {

    /**
     * Bound before the worker starts, because the worker posts its UI task through this view.
     */
    public PlayerView videoPlayer;

    /**
     * Raw list filled by the worker from RadioHelper.parseStations; null after a malformed URL or
     * I/O error.
     */
    public ArrayList channelList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lifts StrictMode checks for this thread; the playlist itself is read on a background
        // thread below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        View root = inflater.inflate(R.layout.fragment_tv_canada, container, false);
        videoPlayer = root.findViewById(R.id.videoView79);


        boolean portraitOnly = getResources().getBoolean(R.bool.portrait_only);
        // When portrait_only is true, this screen requests landscape orientation.
        if (portraitOnly) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Offline, MainActivity's lists and channelIndex stay as they were, and no toast is shown.
        if (ConnectionChecker.isConnected(getContext())) {
            String[] playlistUrl = {"http://203.0.113.10/dzd/bis/06catv.m3u"};
            // The playlist is read on a background thread. The rest runs on the UI thread once it is
            // read, and not at all if the screen has gone by then.
            new Thread(() -> {
                BufferedReader reader = null;
                try {
                    URL url = new URL(playlistUrl[0]);
                    reader = new BufferedReader(new InputStreamReader(url.openStream()));
                    // parseStations must return an ArrayList or this cast throws; the elements are
                    // later cast to Station.
                    channelList = (ArrayList) RadioHelper.parseStations(reader);
                } catch (MalformedURLException e) {
                    // Either failure nulls the list, steering the UI task to the toast branch.
                    channelList = null;
                } catch (IOException e) {
                    channelList = null;
                } finally {
                    // The reader is closed whatever happened, and a close error is ignored because
                    // the list has already been set.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {}
                    }
                }
                // Posted only after the reader is closed, so the UI task reads the final
                // channelList value.
                videoPlayer.post(() -> {
                    if (!isAdded()) return;

                    (( MainActivity) getActivity()).canadaTvStations = channelList;
                    (( MainActivity) getActivity()).marocTvStations =null;
                    (( MainActivity) getActivity()).arabicTvStations =null;
                    (( MainActivity) getActivity()).movieTvStations =null;
                    (( MainActivity) getActivity()).animeTvStations =null;
                    (( MainActivity) getActivity()).frenchTvStations =null;
                    (( MainActivity) getActivity()).algerieTvStations =null;
                    (( MainActivity) getActivity()).usTvStations =null;
                    (( MainActivity) getActivity()).serieTvStations =null;

                    ((MainActivity) getActivity()).channelIndex = 0;


                    // By now only canadaTvStations holds this list, the other slots are null and channelIndex
                    // is 0, even if loading failed.
                    if (channelList != null && !channelList.isEmpty()) {

                        Station firstStation = (Station) channelList.get(0);
                        // Playback starts on the first channel, matching the channelIndex of 0 set
                        // above.
                        PlayerManager.getInstance(getContext()).playVlc(firstStation, videoPlayer, false);

                        NavigationView navigationView = ((MainActivity) getActivity()).navigationView;
                        List<Station> stations = channelList;


                        // Hides group2 and removes the old tv_group before adding items, so
                        // reopening this screen replaces the channel menu rather than growing it.
                        navigationView.getMenu().setGroupVisible(R.id.group2, false);
                        final Menu menu = navigationView.getMenu();

                        menu.removeGroup(R.id.tv_group);
                        final List<Station> finalStations = stations;
                        int index = 0;
                        for (Station station : finalStations ) {

                            // Item ids follow list order, e.g. the second station gets id 1; every
                            // item gets its own CanadaStationMenuListener holding the full list.
                            menu.add(R.id.tv_group, index, 0, station.name)
                                    .setIcon(R.drawable.ic_action_tv);
                            menu.getItem(menu.size() - 1).setOnMenuItemClickListener(new CanadaStationMenuListener(this, finalStations));
                            index++;
                        }
                        // Only one channel in the group can be checked at a time.
                        menu.setGroupCheckable(R.id.tv_group, true, true);
                        menu.setGroupVisible(R.id.tv_group, true);


                        ((MainActivity)getActivity()).showInterstitial();
                    } else {
                        // Shown when loading failed or parsed to no stations; the drawer menu is
                        // left untouched in this case.
                        Toast toast = Toast.makeText(getContext(), "désactiver le \"mode strict\" dans \"option du développeur\" ou problème de connexion internet", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                    }
                });
            }).start();
        }
        return root;
    }
}
