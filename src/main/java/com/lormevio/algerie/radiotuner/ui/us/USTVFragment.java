/*
 * Builds the US TV screen: a worker thread downloads an M3U playlist and parses it into Station
 * objects, and then a task posted to the UI thread publishes it to MainActivity as the US list.
 * That task plays the first entry through the shared PlayerManager and refills the drawer's
 * tv_group with one item per station. The public channels field carries the list from the worker
 * to the posted task.
 */
package com.lormevio.algerie.radiotuner.ui.us;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import app.radio.RadioHelper;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.navigation.NavigationView;
import com.lormevio.algerie.radiotuner.MainActivity;
import com.lormevio.algerie.radiotuner.R;

import app.radio.cache.PlayerManager;
import network.ConnectionChecker;
import model.Station;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class USTVFragment extends Fragment {

    /**
     * Raw list of parsed Station objects; null before the worker finishes or after it fails.
     */
    public ArrayList channels;

    public PlayerView playerView;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // network access is allowed on the main thread; the playlist is downloaded in the background
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        View root = inflater.inflate(R.layout.fragment_tv_us, container, false);

        // This view must exist before the thread starts, because the result is posted back through
        // it.
        playerView = root.findViewById(R.id.videoView77);
        boolean portraitOnly = getResources().getBoolean(R.bool.portrait_only);
        // When the portrait_only resource is true, the activity requests landscape.
        if (portraitOnly) {
            getActivity().setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Without a connection, no thread starts and the layout is returned with nothing playing
        // and no message.
        if (ConnectionChecker.isConnected(getContext())) {
            // Only urls[0] is ever read.
            String[] urls = new String[]{"http://203.0.113.10/dzd/bis/05ustv.m3u"};

            // The playlist is read on a background thread. The rest runs on the UI thread once it is
            // read, and not at all if the screen has gone by then.
            new Thread(() -> {
                BufferedReader in = null;
                try {
                    URL url = new URL(urls[0]);

                    in = new BufferedReader(new InputStreamReader(url.openStream()));

                    // The parsed list is stored as a raw ArrayList, and each element is cast to
                    // Station when used.
                    channels = (ArrayList) RadioHelper.parseStations(in);
                } catch (MalformedURLException e) {
                    // Both exceptions give a null list, which the UI step reports with a toast.
                    channels = null;
                } catch (IOException e) {
                    channels = null;
                } finally {
                    // in is null if the URL or the stream failed, so only an open reader is
                    // closed.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                        }
                    }
                }
                // Switches back to the main thread, where the menu, the toast and the player may
                // be used.
                playerView.post(() -> {
                    // Stops if the fragment is detached. Otherwise the US list takes channels, the
                    // eight other category lists are set to null and channelIndex is reset to 0.
                    if (!isAdded()) return;
                    ((MainActivity) getActivity()).usTvStations = channels;

                    ((MainActivity) getActivity()).frenchTvStations =null;
                    ((MainActivity) getActivity()).arabicTvStations =null;
                    ((MainActivity) getActivity()).movieTvStations =null;
                    ((MainActivity) getActivity()).animeTvStations =null;
                    ((MainActivity) getActivity()).algerieTvStations =null;
                    ((MainActivity) getActivity()).serieTvStations =null;
                    ((MainActivity) getActivity()).marocTvStations =null;
                    ((MainActivity) getActivity()).canadaTvStations =null;

                    ((MainActivity) getActivity()).channelIndex = 0;

                    // Covers both a failed download (null) and a playlist without stations
                    // (empty).
                    if (channels == null || channels.isEmpty()) {
                        Toast toast = Toast.makeText(getContext(), "désactiver le \"mode strict\" dans \"option du développeur\" ou problème de connexion internet" , Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();

                    } else {


                    PlayerManager playerManager = PlayerManager.getInstance(getContext());
                    // Playback starts on entry 0, in step with channelIndex 0.
                    playerManager.playVlc((Station) channels.get(0), playerView,false);


                        NavigationView navigationView = ((MainActivity) getActivity()).navigationView;
                        // group2 stays hidden while the stations are listed.
                        navigationView.getMenu().setGroupVisible(R.id.group2, false);
                        final Menu menu = navigationView.getMenu();
                        // Clearing tv_group first keeps a rebuilt screen from showing duplicate
                        // entries.
                        menu.removeGroup(R.id.tv_group);

                        final ArrayList stations = channels;
                        // j counts positions by hand, because the for-each loop below gives no
                        // index.
                        int j = 0;
                        for (Object channel:stations ) {
                            // With four stations the item ids are 0 to 3, each the index of its
                            // Station in channels.
                            MenuItem item = menu.add(R.id.tv_group, j, 0, ((Station) channel).name);
                            item.setIcon(R.drawable.ic_action_tv);
                            menu.getItem(menu.size() - 1).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {

                                    // Returning false leaves the click to the menu's normal
                                    // handling.
                                    return false;
                                }
                            });
                            // The increment must stay at the end of the loop body, or the ids
                            // drift away from the list positions.
                            j++;
                        }
                        // Exclusive check: selecting a station unchecks the previous one.
                        menu.setGroupCheckable(R.id.tv_group, true, true);
                        menu.setGroupVisible(R.id.tv_group, true);
                        ((MainActivity) getActivity()).showInterstitial();
                    }
                });
            }).start();

        }

        return root;
    }
}
