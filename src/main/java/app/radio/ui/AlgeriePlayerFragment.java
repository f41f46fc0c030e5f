/*
 * Builds the radio playlist screen. It inflates the layout, stops the shared PlayerManager's
 * current playback, and starts a PlaylistLoadTask that fills the list and drives the player view
 * using the activity's volume bar and audio manager. A banner ad is requested in the same call,
 * and the activity is locked to portrait when the portrait_only resource is true.
 */
package app.radio.ui;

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

import app.radio.cache.PlayerManager;
import app.radio.cache.PlaylistLoadTask;
import com.google.android.gms.ads.AdRequest;

public final class AlgeriePlayerFragment extends Fragment {
    public AdView adView;
    public ListView listView;
    public PlayerView videoView;
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.fragment_algerie, viewGroup, false);
        listView = root.findViewById(R.id.idListView5);
        videoView = root.findViewById(R.id.videoView15);

        adView = root.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The request comes from the AdRequest constructor with the builder exactly as created,
        // with nothing added to it.
        AdRequest adRequest =  new AdRequest(builder);
        // Stopping here first means a station still playing from another screen is halted before
        // this playlist loads.
        PlayerManager.getInstance(getContext()).stop();

        ((MainActivity)getActivity()).volumeBar=root.findViewById (R.id.volume_bar); //Initiating the seek bar
        // The task reads volumeBar from the activity, so it is assigned just above. getActivity() must
        // return a MainActivity or the cast throws.
        new PlaylistLoadTask(listView, getContext(), videoView,((MainActivity)getActivity()).volumeBar,((MainActivity)getActivity()).audioManager)
                .execute("http://203.0.113.10/dzd/bis/07dzrad.m3u");
        adView.loadAd(adRequest);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return root;
    }
}
