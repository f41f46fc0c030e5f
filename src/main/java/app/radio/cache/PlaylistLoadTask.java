/*
 * Downloads a playlist on a background thread from the URL given as the first execute() argument
 * and parses it with RadioHelper.parseStations. On the UI thread it then fills the ListView. The
 * first station's groupTitle picks a category adapter or a plain channel adapter. Each adapter is
 * paired with a row click listener that receives this task, and with it the PlayerView, SeekBar
 * and AudioManager kept in its fields.
 */
package app.radio.cache;

import android.content.Context;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.SeekBar;

import app.radio.RadioHelper;

import com.google.android.exoplayer2.ui.PlayerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import model.Station;

import adapter.CategoryChannelAdapter;
import adapter.ChannelAdapter;

public final class PlaylistLoadTask extends AsyncTask<String, Void, List<Station>> {
    public Context context;
    public ListView listView;
    public PlayerView playerView;
    public SeekBar seekBar;

    public AudioManager audioManager;


    public PlaylistLoadTask(ListView listView, Context context, PlayerView playerView, SeekBar seekBar, AudioManager audioManager) {
        this.context = context;
        this.listView = listView;
        this.playerView = playerView;
        this.seekBar = seekBar;
        this.audioManager = audioManager;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public List<Station> doInBackground(String... params) {
        // Stays null unless the stream opened, so finally closes only a reader that exists.
        BufferedReader reader = null;
        List<Station> stations = null;
        try {
            // Only params[0] is read; the reader decodes with the platform default charset.
            URL url = new URL(params[0]);
            reader = new BufferedReader(new InputStreamReader(url.openStream()));
            stations = RadioHelper.parseStations(reader);
        } catch (MalformedURLException e) {
            Log.e("UpdateM3uFileAsync", e.toString());
        } catch (IOException e) {
            Log.e("UpdateM3uFileAsync", e.toString());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("UpdateM3uFileAsync", e.toString());
                }
            }
        }
        // Null after a malformed URL or I/O error, otherwise whatever parseStations returned.
        return stations;
    }

    @Override
    public void onPostExecute(List<Station> stations) {
        // Null and empty results both leave the ListView's adapter and click listener as they
        // were.
        boolean isError = stations == null || stations.isEmpty();
        if (!isError) {
            // Appends a blank Station as the last row, so parseStations must return a modifiable list; an
            // unmodifiable one throws here.
            stations.add(new Station());
            // The blank row went to the end, so index 0 is still the first parsed station; a title
            // such as "News 2024" selects the category adapter.
            if (stations.get(0).groupTitle.contains("202")) {
                CategoryChannelAdapter categoryChannelAdapter = new CategoryChannelAdapter(context, stations);
                listView.setAdapter(categoryChannelAdapter);
                listView.setOnItemClickListener(new CategoryChannelRowClickListener(this, stations));
            } else {
                ChannelAdapter channelAdapter = new ChannelAdapter(context, stations);
                listView.setAdapter(channelAdapter);
                listView.setOnItemClickListener(new ChannelRowClickListener(this, stations));
            }
        }
    }
}
