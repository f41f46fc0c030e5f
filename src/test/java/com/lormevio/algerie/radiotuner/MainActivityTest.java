/*
 * Drives MainActivity under Robolectric and checks its start-up wiring, drawer navigation,
 * full-screen toggle, channel buttons, volume keys and settings file. setUp builds a fresh
 * activity through start for every test. By then the PlaylistServer rule has cleared the player
 * and pointed the http proxy at its local server, which answers every request here with 404
 * because no playlist is registered. The helpers title and playing read the toolbar title and the
 * current media URI; playing also needs a player that a channel change has already created.
 */
package com.lormevio.algerie.radiotuner;

import static com.lormevio.algerie.radiotuner.PlaylistServer.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.navigation.Navigation;
import app.radio.cache.PlayerManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.lormevio.algerie.radiotuner.async.ForegroundService;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import mobileads.MobileAdsSettingManager;
import model.Station;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/** Playlists of the start screen come from a local server (none here: every request gets a 404). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The rule's before runs ahead of setUp, so the player is cleared and the proxy properties are
     * set before the activity is built; its after releases the player once the test ends.
     */
    @Rule public final PlaylistServer server = new PlaylistServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Ad state is static and survives between tests in the same JVM; clearing it first makes
        // the exact counts asserted below (one completed initialisation, two loaded interstitials)
        // depend only on this test.
        MobileAdsSettingManager.reset();
        InterstitialAd.loaded.clear();
        activity = start();
    }

    private static MainActivity start() {
        // setup runs create, start, resume and the first layout; idling the main looper afterwards
        // runs the work posted during those steps before any assertion reads the views.
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private String title() {
        // String.valueOf turns a CharSequence title into a String for assertEquals, and gives
        // "null" instead of throwing if no title was set.
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void startsOnTheRadioScreenWithTheDrawerTheServiceNotificationAndTheAds() {
        assertEquals(activity.getString(R.string.menu_algerie), title());
        Menu drawer = activity.navigationView.getMenu();
        // The drawer is expected to hold 15 items with settings last at index 14; adding or
        // reordering entries changes both numbers.
        assertEquals(15, drawer.size());
        assertTrue(drawer.findItem(R.id.nav_algerie).isChecked());
        assertEquals(activity.getString(R.string.menu_settings), drawer.getItem(14).getTitle().toString());
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.media_route_menu_item).getActionView() instanceof MediaRouteButton);

        // Robolectric only records startService calls, so the test builds the service from the
        // recorded intent and runs its start command by hand before reading the foreground
        // notification.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, started);
        service.create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(activity.getString(R.string.inprogress), shadowOf(notification).getContentText());
        assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals(R.drawable.ic_launcher_foreground, notification.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // The ads SDK is initialised by the first activity only; every activity loads an interstitial.
        MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
        assertEquals(1, ads.completed.size());
        MainActivity second = start();
        assertEquals(1, ads.completed.size());
        // The client keeps the first activity as its context even after the second start.
        assertSame(activity, ads.client.context);
        assertEquals(2, InterstitialAd.loaded.size());
        second.showInterstitial();
        assertSame(second, InterstitialAd.shown.get(InterstitialAd.shown.size() - 1).shownIn);
        // With no interstitial loaded, showInterstitial only logs.
        int shown = InterstitialAd.shown.size();
        // Nulling the field is how the test reaches the branch with no ad ready; the count taken
        // just before must not grow.
        second.interstitialAd = null;
        second.showInterstitial();
        assertEquals(shown, InterstitialAd.shown.size());
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("The interstitial ad wasn't ready yet.")));
    }

    @Test
    public void aDrawerEntryShowsItsScreenWhereUpOpensTheDrawerAndBackIsSwallowed() {
        // open taps the entry and idles the looper, so the navigation has finished before the
        // destination is read.
        open(activity, R.id.nav_home);
        assertEquals(R.id.nav_home, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.menu_home), title());
        assertTrue(activity.findViewById(R.id.idListView).isShown());

        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawerLayout.isDrawerVisible(GravityCompat.START));
        // The drawer slides open through an animation, so the looper is advanced one second and
        // computeScroll settles the drag before visibility is checked.
        assertTrue(activity.onSupportNavigateUp());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawerLayout.computeScroll();
        assertTrue(drawerLayout.isDrawerVisible(GravityCompat.START));

        // A full back press (down, then up) is sent; afterwards the activity must not be finishing
        // and the destination must still be nav_home.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(R.id.nav_home, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void theFullScreenButtonHidesTheAppBarAndASecondClickShowsIt() {
        // tv_controls is inflated and attached over the content so findViewById can reach the
        // full-screen button; the params -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        View controls = activity.getLayoutInflater().inflate(R.layout.tv_controls, null);
        activity.addContentView(controls, new ViewGroup.LayoutParams(-1, -2));
        ImageView button = activity.findViewById(R.id.exo_fullscreen_icon);
        AppBarLayout appBar = activity.findViewById(R.id.appbarlayoutspec);

        // The button toggles shared state: the first click collapses the app bar to height 0,
        // makes it INVISIBLE and shows the exit icon, and the second click restores all three.
        button.performClick();
        assertEquals(0, appBar.getLayoutParams().height);
        assertEquals(View.INVISIBLE, appBar.getVisibility());
        assertEquals(R.drawable.ic_baseline_exitfullscreen_exit_24, shadowOf(button.getDrawable()).getCreatedFromResId());

        button.performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, appBar.getLayoutParams().height);
        assertEquals(View.VISIBLE, appBar.getVisibility());
        assertEquals(R.drawable.ic_baseline_fullscreen_24, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    private String playing() {
        // Reads the static player, so a channel must already have played; the rule nulls the
        // instance before each test.
        return PlayerManager.instance.player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void channelButtonsStepThroughTheShownListAndStopAtItsEnds() {
        // The French TV layout supplies the channel buttons, and the two-station list is set
        // directly, so the buttons step through it without any playlist download.
        activity.addContentView(activity.getLayoutInflater().inflate(R.layout.fragment_tv_french, null), new ViewGroup.LayoutParams(-1, -1));
        activity.frenchTvStations = new ArrayList<>();
        for (String name : new String[] {"a", "b"}) {
            Station station = new Station();
            station.url = "http://203.0.113.10/tv/" + name + ".m3u8";
            activity.frenchTvStations.add(station);
        }
        View next = activity.findViewById(R.id.channel_next);
        View previous = activity.findViewById(R.id.channel_previous);
        // Trace: channelIndex starts at 0. The first next goes to 1 and plays b, and a second next
        // stays at 1, the last index. Two previous clicks go to 0 and stay there, and a plays
        // again.
        next.performClick();
        assertEquals("http://203.0.113.10/tv/b.m3u8", playing());
        next.performClick();
        assertEquals(1, activity.channelIndex);
        previous.performClick();
        previous.performClick();
        assertEquals(0, activity.channelIndex);
        assertEquals("http://203.0.113.10/tv/a.m3u8", playing());
    }

    @Test
    public void volumeKeysMoveEveryShownVolumeBarOneStepAndStayUnconsumed() {
        SeekBar radio = activity.findViewById(R.id.volume_bar);
        SeekBar podcasts = activity.findViewById(R.id.volume_barpod);
        // Trace: radio 5 and podcasts 0; volume up gives 6 and 1; two volume downs give 4 and 0,
        // the podcast bar stopping at its lower bound. onKeyDown returns false, so the key stays
        // unconsumed for the default handling.
        radio.setProgress(5);
        podcasts.setProgress(0);

        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(6, radio.getProgress());
        assertEquals(1, podcasts.getProgress());
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(4, radio.getProgress());
        assertEquals(0, podcasts.getProgress());
    }

    @Test
    public void settingsHandlersRewriteDelayPauseAndMajModeWhileStartOnlySeedsTheFile() throws Exception {
        File config = new File(activity.getFilesDir(), "config/radiotuneralgerie.properties");
        // The file holds "delay;pause;majMode" and a fresh start seeds "300;0;1". Each handler
        // rewrites only its own field, and a second start leaves an existing file unchanged.
        assertEquals("300;0;1", new String(Files.readAllBytes(config.toPath())));
        activity.onClicked600ms(null);
        assertEquals("600;0;1", new String(Files.readAllBytes(config.toPath())));
        activity.onClickedPause500ms(null);
        activity.onClickedMAJ0(null);
        assertEquals("600;500;0", new String(Files.readAllBytes(config.toPath())));
        start();
        assertEquals("600;500;0", new String(Files.readAllBytes(config.toPath())));
    }
}
