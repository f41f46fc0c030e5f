/*
 * Turns a drawer menu tap into playback: the station at the tapped item's id goes to
 * PlayerManager's playVlc along with the fragment's playerView. The fragment and the list are
 * fixed at construction.
 */
package app.menu;

import android.view.MenuItem;

import app.radio.cache.PlayerManager;
import model.Station;
import com.lormevio.algerie.radiotuner.ui.french.MovieTVFragment;

import java.util.List;

/** Plays the movie TV channel of the tapped drawer item; the item id is its index in the list. */
public final class MovieChannelClickListener implements MenuItem.OnMenuItemClickListener {
    public final MovieTVFragment fragment;
    public final List<Station> stations;

    public MovieChannelClickListener(MovieTVFragment fragment, List<Station> stations) {
        this.fragment = fragment;
        this.stations = stations;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // An item id outside 0 to size minus 1 throws from get; returning true marks the tap as
        // handled.
        PlayerManager.getInstance(fragment.getContext()).playVlc(stations.get(item.getItemId()), fragment.playerView, true);
        return true;
    }
}
