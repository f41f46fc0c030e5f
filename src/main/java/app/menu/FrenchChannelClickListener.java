/*
 * Turns a drawer menu tap into playback of that channel through PlayerManager's playVlc, in the
 * fragment's playerView.
 */
package app.menu;

import android.view.MenuItem;

import app.radio.cache.PlayerManager;
import model.Station;
import com.lormevio.algerie.radiotuner.ui.french.FrenchTVFragment;

/** Plays the French TV channel of the tapped drawer item; the item id is its index in the fragment's channels. */
public final class FrenchChannelClickListener implements MenuItem.OnMenuItemClickListener {
    public final FrenchTVFragment fragment;

    public FrenchChannelClickListener(FrenchTVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // channels is read from the fragment at tap time, and its element is cast to Station, so
        // each tap uses the fragment's current list.
        PlayerManager.getInstance(fragment.getContext()).playVlc((Station) fragment.channels.get(item.getItemId()), fragment.playerView, true);
        return true;
    }
}
