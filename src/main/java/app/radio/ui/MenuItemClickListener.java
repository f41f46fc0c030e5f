/*
 * Plays the station chosen from a menu through the shared PlayerManager, in the fragment's
 * videoPlayer, and always reports the click as handled.
 */
package app.radio.ui;

import android.view.MenuItem;

import app.radio.cache.PlayerManager;
import model.Station;
import com.lormevio.algerie.radiotuner.ui.Algerie.AlgerieTVFragment;

import java.util.List;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    public final AlgerieTVFragment algerieTVFragment;
    public final List<Station> stations;

    public MenuItemClickListener(AlgerieTVFragment fragment, List<Station> stations) {
        algerieTVFragment = fragment;
        this.stations = stations;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
            // Item ids are used as list indexes, so each id must lie between 0 and stations.size()
            // - 1, or get throws.
            PlayerManager.getInstance(algerieTVFragment.getContext())
                    .playWithHeaders(stations.get(item.getItemId()), algerieTVFragment.videoPlayer, true);

        return true;
    }
}
