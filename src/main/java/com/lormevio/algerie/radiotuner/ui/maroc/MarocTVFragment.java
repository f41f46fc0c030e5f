package com.lormevio.algerie.radiotuner.ui.maroc;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.o_2;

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

public class MarocTVFragment extends Fragment {

    public ArrayList channels;
    public PlayerView playerView;

    @Override
    public final View B(final LayoutInflater inflater, final ViewGroup container) {

        // the playlist is downloaded on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        View root = inflater.inflate(R.layout.fragment_tv_maroc, container, false);


        playerView = (PlayerView) root.findViewById(R.id.videoView49);

        boolean en = p().getBoolean(R.bool.portrait_only);
        if(en){
            h().setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
        }

        if(ConnectionChecker.isConnected(l())) {
            String[] urls = new String[]{"http://203.0.113.10/dzd/bis/10matv.m3u"};

            BufferedReader in = null;
            try {
                URL url = new URL(urls[0]);
                in = new BufferedReader(new InputStreamReader(url.openStream()));
                channels = (ArrayList) o_2.c(in);
            } catch (MalformedURLException e) {
                channels = null;
            } catch (IOException e) {
                channels = null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }

            ((MainActivity) h()).channelList8 = channels;
            ((MainActivity) h()).channelList9 =null;
            ((MainActivity) h()).channelList5 =null;
            ((MainActivity) h()).channelList3 =null;
            ((MainActivity) h()).channelList4 =null;
            ((MainActivity) h()).channelList2 =null;
            ((MainActivity) h()).channelList1 =null;
            ((MainActivity) h()).channelList6 =null;
            ((MainActivity) h()).channelList7 =null;

            ((MainActivity) h()).currentIndex = 0;

            if (channels == null || channels.isEmpty()) {
                Toast toast = Toast.makeText(l(), "désactiver le \"mode strict\" dans \"option du développeur\" ou problème de connexion internet" , Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            } else {

            PlayerManager playerManager = PlayerManager.getInstance(l());
            playerManager.playVlc((Station) channels.get(0), playerView,false);


                NavigationView navigationView =((MainActivity) h()).navigationView;
                navigationView.getMenu().setGroupVisible(R.id.group2, false);
                final Menu menu = navigationView.getMenu();
                menu.removeGroup(R.id.tv_group);
                final ArrayList cha = channels;
                for( int j = 0; j<cha.size(); j++ )
                {
                    MenuItem item = menu.add(R.id.tv_group, j, 0, ((Station) cha.get(j)).name);
                    item.setIcon(R.drawable.ic_action_tv);
                    menu.getItem(menu.size() - 1).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            return false;
                        }
                    });
                }
                menu.setGroupCheckable(R.id.tv_group, true, true);
                menu.setGroupVisible(R.id.tv_group, true);
                ((MainActivity) h()).showInterstitialAd();
            }

        }

        return root;
    }
}
