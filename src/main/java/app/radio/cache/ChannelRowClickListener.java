/*
 * Starts stream playback for a tapped row. It first rebinds the owner's seek bar to the music
 * volume, then hands the station and the owner's playerView to PlayerManager's playStream. All
 * views and services are read from the PlaylistLoadTask owner at click time.
 */
package app.radio.cache;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import audio.VolumeControl;

import model.Station;

/**
 * items is the list the adapter shows, so position indexes it directly. Rows whose Station has a
 * null url do nothing.
 */
public final class ChannelRowClickListener implements AdapterView.OnItemClickListener {
    public final PlaylistLoadTask owner;

    public final List<Station> items;

    public ChannelRowClickListener(PlaylistLoadTask owner, List<Station> items) {
        this.owner = owner;
        this.items = items;
    }
    @Override
    public final void onItemClick(

            AdapterView<?> parent, View view, int position, long id
    ) {

        if (this.items.get(position).url != null) {

            // Volume control is attached again on every click that starts playback.
            VolumeControl.attach(this.owner.seekBar, this.owner.audioManager, this.owner.context);
            // Reads items.get(position) a second time, so the list must not change between the url
            // check and this call.
            PlayerManager.getInstance(this.owner.context).playStream(
                    this.items.get(position),
                    this.owner.playerView);
        }
    }
}
