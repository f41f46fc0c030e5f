/*
 * Checks the TV screens end to end against the local server. Each screen downloads its playlist,
 * plays its first channel with the expected user agent, lists the channels in the drawer and shows
 * one interstitial; the screens must also handle next, previous, failures and a cast session.
 * Every test serves the playlists it needs before opening a screen, then waits on the server's
 * request log, because downloads and playback run off the main thread. tag turns a playlist path
 * into the name serve uses for channel titles and stream paths.
 */
package com.lormevio.algerie.radiotuner;

import static com.lormevio.algerie.radiotuner.PlaylistServer.idleUntil;
import static com.lormevio.algerie.radiotuner.PlaylistServer.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import app.cast.session.SessionManager;
import app.radio.cache.PlayerManager;
import castdevice.CastReceiver;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The TV screens opened from the drawer, with their playlists and streams on a local server. */
@RunWith(RobolectricTestRunner.class)
public class TvScreensTest {
    /**
     * User agents expected on stream requests; await matches by prefix, so only the start of each
     * is needed.
     */
    private static final String BROWSER = "Mozilla/5.0", VLC = "VLC/3.0.12";
    @Rule public final PlaylistServer server = new PlaylistServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        InterstitialAd.shown.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String tag(String playlist) {
        // Example: "/dzd/bis/04frtv.m3u" gives "04frtv".
        return playlist.substring(playlist.lastIndexOf('/') + 1, playlist.lastIndexOf('.'));
    }

    private String currentUrl() {
        return PlayerManager.instance.player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void eachTvScreenPlaysItsFirstChannelAndListsTheChannelsInTheDrawer() throws Exception {
        // destination, playlist, stream user agent, whether a drawer tap plays the channel
        Object[][] screens = {{R.id.nav_tv_algerie, "/dzd/bis/08dztv.m3u", BROWSER, true},
                {R.id.nav_tv_french, "/dzd/bis/04frtv.m3u", VLC, true}, {R.id.nav_movie, "/dzd/bis/11movfi.m3u", VLC, true},
                {R.id.nav_movie_anime, "/dzd/bis/13dzanimetv.m3u", VLC, true}, {R.id.nav_arabic, "/dzd/bis/09artv.m3u", VLC, true},
                {R.id.nav_tv_us, "/dzd/bis/05ustv.m3u", VLC, false}, {R.id.nav_serie, "/dzd/bis/12serietv.m3u", VLC, false},
                {R.id.nav_tv_maroc, "/dzd/bis/10matv.m3u", VLC, false}, {R.id.nav_tv_canada, "/dzd/bis/06catv.m3u", VLC, true}};
        Menu menu = activity.navigationView.getMenu();
        // An extra item in group2 lets the test check that opening a TV screen hides that group.
        MenuItem radioItem = menu.add(R.id.group2, 4242, 0, "radio");
        int shown = 0;
        for (Object[] screen : screens) {
            String tag = tag((String) screen[1]);
            server.serve((String) screen[1], tag, 3);
            // a slow playlist keeps neither the screen nor the drawer waiting
            server.gate = new CountDownLatch(1);
            open(activity, (Integer) screen[0]);
            // While the playlist is held back, this screen's interstitial must not have appeared;
            // shown still counts only the earlier screens.
            assertEquals(shown, InterstitialAd.shown.size());
            server.gate.countDown();
            // Waits for the first channel's stream, requested with the screen's user agent, before
            // the drawer is read.
            server.await("/" + tag + "/0.ts " + screen[2]);

            List<String> names = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.getGroupId() == R.id.tv_group) {
                    names.add(item.getTitle().toString());
                    // NavigationView keeps one item checked itself (it clears the items' exclusive flag)
                    assertTrue(item.isVisible() && item.isCheckable());
                }
            }
            // Channel titles come from the served playlist, e.g. "08dztv 0" to "08dztv 2".
            assertEquals(Arrays.asList(tag + " 0", tag + " 1", tag + " 2"), names);
            assertFalse(radioItem.isVisible());
            assertEquals(++shown, InterstitialAd.shown.size());

            // Tapping the drawer item with id 2 must play the third channel on screens marked
            // true; the other screens keep playing the first channel.
            menu.performIdentifierAction(2, 0);
            ShadowLooper.idleMainLooper();
            assertEquals(tag, (Boolean) screen[3] ? "http://203.0.113.20/" + tag + "/2.ts" : "http://203.0.113.20/" + tag + "/0.ts", currentUrl());
            if ((Boolean) screen[3]) {
                server.await("/" + tag + "/2.ts " + screen[2]);
            }
        }
    }

    @Test
    public void nextAndPreviousPlayTheNeighbouringChannelAndStopAtBothEnds() throws Exception {
        for (Object[] screen : new Object[][]{{R.id.nav_tv_algerie, "/dzd/bis/08dztv.m3u", BROWSER},
                {R.id.nav_tv_canada, "/dzd/bis/06catv.m3u", VLC}}) {
            String tag = tag((String) screen[1]);
            server.serve((String) screen[1], tag, 2);
            open(activity, (Integer) screen[0]);
            // Trace with two channels: next goes from 0 to 1 and requests 1.ts, another next stays
            // at 1, and two previous clicks go back to 0 and stay there.
            server.await("/" + tag + "/0.ts " + screen[2]);
            View next = activity.findViewById(R.id.channel_next), previous = activity.findViewById(R.id.channel_previous);
            next.performClick();
            server.await("/" + tag + "/1.ts " + screen[2]);
            next.performClick();
            assertEquals(1, activity.channelIndex);
            assertEquals("http://203.0.113.20/" + tag + "/1.ts", currentUrl());
            previous.performClick();
            previous.performClick();
            assertEquals(0, activity.channelIndex);
            assertEquals("http://203.0.113.20/" + tag + "/0.ts", currentUrl());
        }
    }

    @Test
    public void emptyOrUnreachablePlaylistShowsTheToastAndOfflineNothingLoads() throws Exception {
        // A playlist with only the header yields no channels: the connection toast appears and the
        // French list stays empty.
        server.playlists.put("/dzd/bis/04frtv.m3u", "#EXTM3U\n");
        open(activity, R.id.nav_tv_french);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("problème de connexion internet"));
        assertTrue(activity.frenchTvStations.isEmpty());

        ShadowToast.reset();
        // An unknown path gets a 404: the toast appears, the US list stays null and no
        // interstitial is shown.
        open(activity, R.id.nav_tv_us);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("problème de connexion internet"));
        assertNull(activity.usTvStations);
        assertTrue(InterstitialAd.shown.isEmpty());

        // a failed screen leaves no list of the screen before it for the channel buttons
        server.serve("/dzd/bis/05ustv.m3u", "05ustv", 2);
        open(activity, R.id.nav_tv_us);
        server.await("/05ustv/0.ts " + VLC);
        server.playlists.remove("/dzd/bis/04frtv.m3u");
        open(activity, R.id.nav_tv_french);
        // Waits until the US list is gone; next then has no list to step through, so channelIndex
        // stays 0.
        idleUntil(() -> activity.usTvStations == null);
        activity.findViewById(R.id.channel_next).performClick();
        assertEquals(0, activity.channelIndex);

        ShadowToast.reset();
        server.serve("/dzd/bis/10matv.m3u", "10matv", 2);
        // With no active network, the Moroccan screen must neither request its playlist nor show a
        // toast, and its list stays null.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(activity, R.id.nav_tv_maroc);
        assertNull(ShadowToast.getLatestToast());
        assertNull(activity.marocTvStations);
        assertFalse(server.requests.toString().contains("10matv"));
    }

    @Test
    public void aChannelChangeDuringACastSessionQueuesItsUrlOnTheDevice() throws Exception {
        server.serve("/dzd/bis/06catv.m3u", "06catv", 3);
        open(activity, R.id.nav_tv_canada);
        server.await("/06catv/0.ts " + VLC);
        View next = activity.findViewById(R.id.channel_next);
        CastReceiver device = new CastReceiver("tv");
        SessionManager sessions = activity.castContext.getSessionManager();
        sessions.startSession(device);
        // The session ends in finally so that a failed click leaves no open session; the click
        // after it must send nothing, so exactly one message is expected.
        try {
            next.performClick();
        } finally {
            sessions.endCurrentSession(true);
        }
        next.performClick();
        assertEquals(1, device.messages.size());
        // The one message must be a QUEUE_LOAD whose first item's contentId is the second
        // channel's stream.
        JSONObject load = new JSONObject(device.messages.get(0).json);
        assertEquals("QUEUE_LOAD", load.getString("type"));
        assertEquals("http://203.0.113.20/06catv/1.ts", load.getJSONArray("items").getJSONObject(0).getJSONObject("media").getString("contentId"));

        MenuItem cast = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.media_route_menu_item);
        MediaRouteActionProvider provider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(cast);
        // The cast button's route selector must equal the cast context's merged selector.
        assertEquals(activity.castContext.getMergedSelector(), provider.getRouteSelector());
    }
}
