/*
 * Shows one TV category. A background thread downloads and parses a single playlist, then hands
 * the result back to the UI thread. There the list becomes the activity's current channel list,
 * the first channel starts playing, and the drawer's TV group is rebuilt with one entry per
 * channel. Two pieces of state are shared. The channels field is written by the loader thread and
 * read in the posted UI step. MainActivity's per-category station lists and channelIndex are
 * overwritten by whichever category screen loads last.
 */
package com.lormevio.algerie.radiotuner.ui.french;

import android.content.pm.ActivityInfo;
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

import app.radio.cache.PlayerManager;

import network.ConnectionChecker;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.navigation.NavigationView;
import com.lormevio.algerie.radiotuner.MainActivity;
import com.lormevio.algerie.radiotuner.R;

import model.Station;

import app.menu.AnimeChannelClickListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AnimeTVFragment extends Fragment {


/**
 * Set in onCreateView before the loader thread starts. Besides showing the stream, it supplies the
 * UI-thread queue that the loader posts its result to, so it must be assigned first.
 */
public PlayerView playerView;
/**
 * Raw list of Station objects parsed from the playlist, or null when the address or the download
 * failed. It is written on the loader thread and read only in the posted UI step.
 */
public ArrayList channels;



	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
           ) {
    	
            // permitAll turns off every StrictMode check on the calling thread, which is the main
            // thread here, from this point on.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
	View root = inflater.inflate(
				R.layout.anime_movie_tv_french, container, false);
        

        
  
        	
        	// Find the videoview in the layout
       playerView= root.findViewById(R.id.videoView77);
			

	   	 
        // When the boolean resource portrait_only is true, this video screen asks the activity for
        // landscape instead.
        if (getResources().getBoolean(R.bool.portrait_only)){
			 getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                
		}  

		
        // The load starts only when ConnectionChecker reports a connection. Otherwise the view is
        // returned with no channels, no playback and no message.
        if (ConnectionChecker.isConnected(getContext()) == true){
    String[] links = {
        "http://203.0.113.7/dzd/bis/13dzanimetv.m3u"

    };
    // The lambda only constructs PlaylistLoader, and its constructor does the download. So the
    // network read runs on this new thread, not on the UI thread, and no reference to the loader
    // is kept.
    new Thread(() -> new PlaylistLoader(links)).start();
	}
        
        // Returns at once; the channels and the drawer entries arrive later through the loader's
        // post.
        return root;
    }
    
   
    
    
    // Loads the playlist on the thread that creates it, then fills the navigation menu with its
    // channels on the UI thread, unless the screen has gone by then
    private class PlaylistLoader {
        /**
         * Only urls[0] is read; the one-element array built in onCreateView fills it.
         */
        PlaylistLoader(String[] urls) {

            BufferedReader reader = null;

            // A malformed address throws from the URL constructor, and a failing connection or
            // read throws from openStream or the parse. Both cases are caught below.
            try {
                URL url = new URL(urls[0]);
                reader = new BufferedReader(new InputStreamReader(url.openStream()));
                // The parser's result is cast to ArrayList to fit the raw field.
                channels = (ArrayList) RadioHelper.parseStations(reader);


            } catch (MalformedURLException e) {
                // Both failures end in the same null, so the UI step cannot tell a bad address
                // from a network error and shows one message for either.
                channels = null;
            } catch (IOException e) {
                channels = null;
            } finally {
                // reader is still null when the URL or the connection failed, so there is nothing
                // to close then. An error on close is ignored because the list has already been
                // read.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignore) {
                    }
                }
            }
            // post queues the rest on the UI thread, where the activity fields, the player and the
            // drawer menu are touched.
            playerView.post(() -> {
                // The user may leave during the download. Once the fragment is detached,
                // getActivity returns null and the casts would fail, so the result is dropped.
                // Otherwise this category's list becomes the activity's only station list, every
                // other category's list is nulled, and channelIndex goes back to 0 to match the
                // first channel played below.
                if (!isAdded()) return;

                ((MainActivity)getActivity()).animeTvStations = channels;
                ((MainActivity)getActivity()).arabicTvStations = null;
                ((MainActivity)getActivity()).movieTvStations = null;
                ((MainActivity)getActivity()).frenchTvStations = null;
                ((MainActivity)getActivity()).algerieTvStations = null;
                ((MainActivity)getActivity()).usTvStations = null;
                ((MainActivity)getActivity()).serieTvStations = null;
                ((MainActivity)getActivity()).marocTvStations = null;
                ((MainActivity)getActivity()).canadaTvStations = null;
                ((MainActivity)getActivity()).channelIndex = 0;

                // A failed load (null) and an empty playlist both end here with a long toast
                // centred vertically. The activity's lists have already been cleared above.
                if (channels == null || channels.isEmpty()) {
                    Toast toast = Toast.makeText(getContext(), "désactiver le \"mode strict\" dans \"option du développeur\" ou problème de connexion internet", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();

                } else {
                    // Starts the entry at position 0 through the shared PlayerManager instance,
                    // inside this fragment's player view.
                    PlayerManager.getInstance(getContext()).playVlc((Station) channels.get(0), playerView, false);
                    NavigationView nav = ((MainActivity) getActivity()).navigationView;

                    // Unchecked assignment of the raw list; from here every element is treated as
                    // a Station.
                    List<Station> items = channels;

                    // Hides group2 and empties tv_group first, so entries from whichever category
                    // filled the drawer before are replaced, not appended to.
                    Menu menu = nav.getMenu();
                    //side nav drawer
    				menu.setGroupVisible(R.id.group2, false);


    				menu.removeGroup(R.id.tv_group);
                    int i = 0;
                    for (Station item : items) {
                        // Each entry's item id is its position in items; for example the third
                        // station gets id 2. It is placed in tv_group at order 0.
                        MenuItem mi = menu.add(R.id.tv_group, i, 0, item.name);
                        mi.setIcon(R.drawable.ic_action_tv);

                        // Looks up the menu's last item rather than reusing mi. Entries are added
                        // at order 0, so the new one sits at the end when nothing else in the menu
                        // sorts after it.
                        MenuItem menuItem = menu.getItem(menu.size() - 1);
                        // Each entry gets its own listener object, built from the same fragment
                        // and the whole items list.
                        MenuItem.OnMenuItemClickListener clickListener = new AnimeChannelClickListener(AnimeTVFragment.this, items);
                        menuItem.setOnMenuItemClickListener(clickListener);
                        i++;
                    }
                    // Exclusive checking: checking one channel entry unchecks the others in
                    // tv_group. The group is then shown and the activity's interstitial is
                    // requested.
                    menu.setGroupCheckable(R.id.tv_group, true, true);
                    menu.setGroupVisible(R.id.tv_group, true);
                    ((MainActivity) getActivity()).showInterstitial();
                }
            });
        }
    }
	


	
 }
