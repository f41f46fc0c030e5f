/*
 * Builds the radio screen from a station list, a player view and a banner ad. It stops whatever
 * the shared PlayerManager was playing and stores this screen's volume bar on MainActivity. It
 * then passes the list, the player, that volume bar and the activity's audio manager, with a
 * single playlist address, to PlaylistLoadTask, which fills the list.
 */
package com.lormevio.algerie.radiotuner.ui.french;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.radio.cache.PlayerManager;
import app.radio.cache.PlaylistLoadTask;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lormevio.algerie.radiotuner.MainActivity;
import com.lormevio.algerie.radiotuner.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FrenchFragment extends Fragment {

    public ListView channelList;
    public PlayerView playerView;
    public AdView mBannerAdView;



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
           Bundle savedInstanceState) {

        View root = inflater.inflate(
                R.layout.fragment_home, container, false);


        channelList = root.findViewById(R.id.idListView);
        playerView = root.findViewById(R.id.videoView15);
        mBannerAdView = root.findViewById(R.id.adView2);

       // A request with nothing set on its builder, used for the banner below.
       AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

          // Stops whatever stream was playing before this screen opened, before the new list
          // loads.
          PlayerManager.getInstance(getContext()).stop();

        ((MainActivity)getActivity()).volumeBar = (SeekBar) root.findViewById(R.id.volume_bar);
        // The volume bar has to be stored on the activity first, because this call reads it back
        // from there.
        new PlaylistLoadTask(channelList,getContext(),playerView, ((MainActivity)getActivity()).volumeBar, ((MainActivity)getActivity()).audioManager).execute("http://203.0.113.7/dzd/bis/01frarad.m3u");


        mBannerAdView.loadAd(adRequest);


        
        
        // Here portrait_only locks the screen to portrait, where the TV screens ask for landscape.
        if (getResources().getBoolean(R.bool.portrait_only)){
			 getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                
		}  

       

        return root;
    }
    
   



    
	 }
