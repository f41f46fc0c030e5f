/*
 * Builds the podcast list screen without an ad view. It inflates its own layout, stops the shared
 * PlayerManager's current playback, and stores this screen's volume bar on the activity. It then
 * starts a PlaylistLoadTask for the podcast playlist, which fills the list and feeds the player
 * view.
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
import com.lormevio.algerie.radiotuner.MainActivity;
import com.lormevio.algerie.radiotuner.R;

import app.radio.cache.PlayerManager;
import app.radio.cache.PlaylistLoadTask;
import com.google.android.gms.ads.AdRequest;

public final class PodcastPlayerFragment extends Fragment {
    public ListView listView;
    public PlayerView videoView;
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.fragment_algerie_img, viewGroup, false);
        listView = root.findViewById(R.id.idListView15);
        videoView = root.findViewById(R.id.videoView99);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.build();
        // Playback from a previous screen is stopped before the new playlist starts loading.
        PlayerManager.getInstance(getContext()).stop();

        ((MainActivity)getActivity()).volumeBar=root.findViewById (R.id.volume_barpod); //Initiating the seek bar
        // volumeBar is set on the activity above because this constructor reads it from there. getActivity()
        // must return a MainActivity.
        new PlaylistLoadTask(listView, getContext(), videoView,((MainActivity)getActivity()).volumeBar,((MainActivity)getActivity()).audioManager)
                .execute("http://203.0.113.10/dzd/bis/14dzpodcastmp3.m3u");
        // The orientation lock follows the portrait_only boolean resource, which can differ
        // between device configurations.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return root;
    }
}
