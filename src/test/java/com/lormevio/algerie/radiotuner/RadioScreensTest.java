/*
 * Checks the radio screens: each list fills from its playlist on the local server, uses the
 * adapter its group picks, loads its banner, plays a tapped station and stays empty offline. setUp
 * registers five playlists by path before the activity starts, so both lists on the start screen,
 * online and podcasts, can load at once. Lists fill asynchronously, so list waits for an adapter
 * while idling the looper. assertRows then renders every row to check the names and whether a
 * group label exists.
 */
package com.lormevio.algerie.radiotuner;

import static com.lormevio.algerie.radiotuner.PlaylistServer.idleUntil;
import static com.lormevio.algerie.radiotuner.PlaylistServer.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import adapter.CategoryChannelAdapter;
import adapter.ChannelAdapter;

@RunWith(RobolectricTestRunner.class)
public class RadioScreensTest {
    @Rule public final PlaylistServer server = new PlaylistServer();
    private MainActivity activity;

    /**
     * Example: m3u("G", "a") gives the header, then an #EXTINF line naming a with logo a.png and
     * group-title G, then a stream URL ending in /stream/a.
     */
    private static String m3u(String group, String... names) {
        StringBuilder text = new StringBuilder("#EXTM3U\n");
        for (String name : names) {
            text.append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"").append(name).append("\" tvg-logo=\"")
                    .append(name).append(".png\" group-title=\"").append(group).append("\",")
                    .append(name).append("\nhttp://203.0.113.10/stream/").append(name).append('\n');
        }
        return text.toString();
    }

    @Before
    public void setUp() throws Exception {
        // The group titles differ per screen; the lists for Radio2023 and Belgique2024 are
        // expected to use CategoryChannelAdapter and the others ChannelAdapter.
        server.playlists.put("/dzd/bis/07dzrad.m3u", m3u("Radio2023", "chaine1", "chaine3"));
        server.playlists.put("/dzd/bis/14dzpodcastmp3.m3u", m3u("Podcast", "pod1"));
        server.playlists.put("/dzd/bis/01frarad.m3u", m3u("Info", "fip", "inter"));
        server.playlists.put("/dzd/bis/02belrad.m3u", m3u("Belgique2024", "rtbf"));
        server.playlists.put("/dzd/bis/03canrad.m3u", m3u("Canada", "ici"));
        // Cleared so that the list holds only banners loaded by this test's activity.
        AdView.loaded.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the destination (0: the shown screen) and waits for the list's adapter. */
    private ListView list(int destination, int listId) throws InterruptedException {
        // 0 keeps the current screen, which is how the start screen's two lists are read.
        if (destination != 0) {
            open(activity, destination);
        }
        ListView list = activity.findViewById(listId);
        // A null adapter means the list is not loaded yet; the wait fails the test after 10 s.
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        return list;
    }

    /** The list shows the given names, then the blank row; each row shows its name (and group). */
    private static void assertRows(ListView list, Class<?> adapterClass, String group, String... names) {
        ListAdapter adapter = list.getAdapter();
        assertEquals(adapterClass, adapter.getClass());
        // Each list ends in one extra blank row, so n names give n + 1 rows and the last row's
        // name is empty.
        assertEquals(names.length + 1, adapter.getCount());
        for (int i = 0; i <= names.length; i++) {
            View row = adapter.getView(i, null, list);
            String name = i < names.length ? names[i] : "";
            assertEquals(name, ((TextView) row.findViewById(R.id.channel_name)).getText().toString());
            TextView groupView = row.findViewById(R.id.channel_group);
            // Only CategoryChannelAdapter rows carry a group view, blank on the extra row;
            // ChannelAdapter rows must have none at all.
            if (adapterClass == CategoryChannelAdapter.class) {
                assertEquals(i < names.length ? group : "", groupView.getText().toString());
            } else {
                assertNull(groupView);
            }
        }
    }

    @Test
    public void eachRadioScreenListsItsPlaylistWithTheAdapterItsGroupPicksAndLoadsItsBanner() throws Exception {
        // The start screen shows both tabs' lists, so both load without any navigation.
        assertRows(list(0, R.id.idListView5), CategoryChannelAdapter.class, "Radio2023", "chaine1", "chaine3");
        assertRows(list(0, R.id.idListView15), ChannelAdapter.class, "Podcast", "pod1");
        assertTrue(AdView.loaded.contains(activity.findViewById(R.id.adView)));
        assertRows(list(R.id.nav_home, R.id.idListView), ChannelAdapter.class, "Info", "fip", "inter");
        assertTrue(AdView.loaded.contains(activity.findViewById(R.id.adView2)));
        assertRows(list(R.id.nav_belgique, R.id.idListView3), CategoryChannelAdapter.class, "Belgique2024", "rtbf");
        assertTrue(AdView.loaded.contains(activity.findViewById(R.id.adView3)));
        assertRows(list(R.id.nav_canada, R.id.idListView4), ChannelAdapter.class, "Canada", "ici");
        assertTrue(AdView.loaded.contains(activity.findViewById(R.id.adView4)));
    }

    @Test
    public void tappingAStationPlaysItAndBindsTheVolumeBarWhileTheBlankRowDoesNothing() throws Exception {
        ListView list = list(R.id.nav_home, R.id.idListView);
        SeekBar volumeBar = activity.findViewById(R.id.volume_bar);
        AudioManager audio = activity.audioManager;
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);

        // Index 2 is the blank row after fip and inter: tapping it must request no stream, and the
        // volume bar keeps the max of 100 it has before any station plays.
        list.performItemClick(null, 2, 2);
        // An absence can't be awaited, so the sleep gives any background request time to reach the
        // server before got is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.got("/stream/"));
        assertEquals(100, volumeBar.getMax());

        // Index 1 is inter. Once it plays, the bar's max becomes the music stream's max volume and
        // its progress the current volume, 7. Moving the bar to 3 writes back to the stream, so
        // the bar and AudioManager stay in step both ways.
        list.performItemClick(null, 1, 1);
        server.await("/stream/inter ");
        assertFalse(server.got("/stream/fip "));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volumeBar.getMax());
        assertEquals(7, volumeBar.getProgress());
        volumeBar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void algerieScreenShowsOnlineAndPodcastTabsAndEachTabShowsItsPage() throws Exception {
        list(0, R.id.idListView5);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.online), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.podcasts), tabs.getTabAt(1).getText().toString());
        assertEquals(0, pager.getCurrentItem());

        // Selecting a tab moves the pager and moving the pager selects the tab, so the two are
        // linked in both directions.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void offlineTheCanadianScreenLoadsNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is reported as disconnected Wi-Fi, which the Canadian screen must
        // treat as offline.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        open(activity, R.id.nav_canada);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, no adapter is set, the playlist is never requested and the banner is not
        // loaded.
        assertNull(((ListView) activity.findViewById(R.id.idListView4)).getAdapter());
        assertFalse(server.got("/dzd/bis/03canrad.m3u "));
        assertFalse(AdView.loaded.contains(activity.findViewById(R.id.adView4)));
    }
}
