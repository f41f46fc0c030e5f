/*
 * Builds a TV screen that, when a network is present, downloads an M3U playlist on a worker thread
 * and parses it into Station objects. Back on the UI thread it stores the list in
 * MainActivity.algerieTvStations, clears the other station slots, plays the first channel and
 * rebuilds the drawer's tv_group with one item per channel. channelList is the hand-off between
 * the worker and the posted task. An empty or failed load ends in a centered toast instead.
 */
package com.lormevio.algerie.radiotuner.ui.Algerie;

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

import app.radio.ui.MenuItemClickListener;
import model.Station;
import network.ConnectionChecker;
import app.radio.cache.PlayerManager;

/**
 * Fragment for displaying Algérie TV streams
 *
 */

public class AlgerieTVFragment extends Fragment {
    /**
     * Bound before the worker starts, because besides showing the stream it is the view the worker
     * posts its UI task through.
     */
    public PlayerView videoPlayer;
    /**
     * Raw Station list written by the worker thread and read by the posted task; null after a
     * malformed URL or read error.
     */
    public ArrayList channelList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lifts StrictMode checks for this thread, so the redirect lookup of playWithHeaders below can
        // run on the UI thread without a NetworkOnMainThreadException.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        View root = inflater.inflate(R.layout.fragment_tv_algerie, container, false);
        videoPlayer = root.findViewById(R.id.videoView);

        boolean portraitOnly = getResources().getBoolean(R.bool.portrait_only);
        // With portrait_only set to true, this screen requests landscape orientation; otherwise
        // orientation is left alone.
        if (portraitOnly) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Offline, no thread starts: MainActivity's lists and channelIndex keep their previous
        // values and no toast appears.
        if (ConnectionChecker.isConnected(getContext())) {
            String[] playlistUrl = {"http://203.0.113.10/dzd/bis/08dztv.m3u"};
            // The playlist is read on a background thread. The rest runs on the UI thread once it is
            // read, and not at all if the screen has gone by then.
            new Thread(() -> {
                BufferedReader reader = null;
                try {
                    URL url = new URL(playlistUrl[0]);
                    reader = new BufferedReader(new InputStreamReader(url.openStream()));
                    channelList = (ArrayList) RadioHelper.parseStations(reader);
                } catch (MalformedURLException e) {
                    // Both failure paths null the list so that the UI task takes the toast branch.
                    channelList = null;
                } catch (IOException e) {
                    channelList = null;
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {}
                    }
                }
                // Queued only after the reader is closed, so the UI task reads the final value of
                // channelList.
                videoPlayer.post(() -> {
                    if (!isAdded()) return;

                    (( MainActivity) getActivity()).algerieTvStations = channelList;
                    (( MainActivity) getActivity()).movieTvStations =null;
                    (( MainActivity) getActivity()).animeTvStations =null;
                    (( MainActivity) getActivity()).frenchTvStations =null;
                    (( MainActivity) getActivity()).arabicTvStations =null;
                    (( MainActivity) getActivity()).usTvStations =null;
                    (( MainActivity) getActivity()).serieTvStations =null;
                    (( MainActivity) getActivity()).marocTvStations =null;
                    (( MainActivity) getActivity()).canadaTvStations =null;

                    ((MainActivity) getActivity()).channelIndex = 0;

                    // At this point MainActivity holds only this list in algerieTvStations, every other slot is
                    // null and channelIndex is 0. This is true even when loading failed.
                    if (channelList != null && !channelList.isEmpty()) {
                        Station channel = (Station) channelList.get(0);
                        // The first channel plays at once, matching the channelIndex of 0 set
                        // above.
                        PlayerManager.getInstance(getContext()).playWithHeaders(channel, videoPlayer, false);
                        NavigationView navigationView = ((MainActivity) getActivity()).navigationView;
                        List<Station> stations = channelList;

                        // Hides group2 and drops any old tv_group items, so reopening this screen
                        // rebuilds the channel menu instead of appending duplicates.
                        navigationView.getMenu().setGroupVisible(R.id.group2, false);
                        final Menu menu = navigationView.getMenu();
                        menu.removeGroup(R.id.tv_group);

                        final List<Station> finalStations = stations;
                        int index = 0;
                        for (Station station : finalStations) {
                            // Item ids follow list order, e.g. the third station gets id 2, and
                            // each item gets its own MenuItemClickListener holding the full list.
                            menu.add(R.id.tv_group, index, 0, station.name)
                                    .setIcon(R.drawable.ic_action_tv);
                            menu.getItem(menu.size() - 1).setOnMenuItemClickListener(new MenuItemClickListener(this, finalStations));
                            index++;
                        }

                        // Exclusive group: checking one channel unchecks the others.
                        menu.setGroupCheckable(R.id.tv_group, true, true);
                        menu.setGroupVisible(R.id.tv_group, true);

                        ((MainActivity)getActivity()).showInterstitial();
                    } else {
                        // Reached when loading failed or parsed to no stations; the drawer menu is
                        // not touched on this path.
                        Toast toast = Toast.makeText(getContext(),
                                "désactiver le \"mode strict\" dans \"option du développeur\" ou problème de connexion internet",
                                Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                    }
                });
            }).start();
        }
        return root;
    }
}
