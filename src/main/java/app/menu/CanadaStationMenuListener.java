/*
 * Plays the tapped menu item's station through the shared player manager in the fragment's video
 * player.
 */
package app.menu;

import android.view.MenuItem;

import app.radio.cache.PlayerManager;
import model.Station;
import com.lormevio.algerie.radiotuner.ui.canada.CanadaTVFragment;

import java.util.List;

public final class CanadaStationMenuListener implements MenuItem.OnMenuItemClickListener {
    public final CanadaTVFragment fragment;
    public final List stations;

    public CanadaStationMenuListener(CanadaTVFragment fragment, List stations) {
        this.fragment = fragment;
        this.stations = stations;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The item id serves as the list index, so each menu item's id must equal its station's
        // position in the list.
        PlayerManager.getInstance(fragment.getContext()).playVlc((Station) stations.get(item.getItemId()), fragment.videoPlayer, true);
        return true;
    }
}
