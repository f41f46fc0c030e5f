/*
 * Checks the settings screen against the stored "delay;pause;majMode" string, and checks that
 * opening the about screen stops playback. setUp writes "600;500;0" before the activity starts, so
 * the screen opens on those choices. stored reads the file back through RadioHelper to see what
 * each click saved.
 */
package com.lormevio.algerie.radiotuner;

import static com.lormevio.algerie.radiotuner.PlaylistServer.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioButton;
import app.radio.RadioHelper;
import app.radio.cache.PlayerManager;
import com.google.android.exoplayer2.Player;
import model.Preferences;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen with the stored "delay;pause;majMode", and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final PlaylistServer server = new PlaylistServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        RadioHelper.saveConfig(context, "600;500;0", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private boolean checked(int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    private String stored() {
        Preferences preferences = RadioHelper.loadConfig(context);
        return preferences.delay + ";" + preferences.pause + ";" + preferences.majMode;
    }

    @Test
    public void settingsShowTheStoredChoicesAndStoreEachClick() {
        open(activity, R.id.nav_settings_1);
        // The stored values after each click show the mapping: buttons 1 to 3 pick the delay (2 is
        // 600, 3 is 1000), 4 to 6 the pause (5 is 500, 6 is 1000), and 7 and 8 the maj mode (7 is
        // 1, 8 is 0).
        assertTrue(checked(R.id.radioButton2) && checked(R.id.radioButton5) && checked(R.id.radioButton8));
        assertFalse(checked(R.id.radioButton1) || checked(R.id.radioButton4) || checked(R.id.radioButton7));

        activity.findViewById(R.id.radioButton3).performClick();
        assertTrue(checked(R.id.radioButton3) && !checked(R.id.radioButton2));
        // Each click is stored at once and changes only its own field: "600;500;0" becomes
        // "1000;500;0".
        assertEquals("1000;500;0", stored());
        activity.findViewById(R.id.radioButton6).performClick();
        activity.findViewById(R.id.radioButton7).performClick();
        assertEquals("1000;1000;1", stored());
    }

    @Test
    public void saveButtonKeepsTheChoicesMadeOnTheScreen() {
        open(activity, R.id.nav_settings_1);
        activity.findViewById(R.id.radioButton3).performClick();
        activity.findViewById(R.id.radioButton7).performClick();
        // The save button stores what is checked; leaving for about and coming back rebuilds the
        // screen from the file, which must show buttons 3, 5 and 7.
        activity.findViewById(R.id.button2).performClick();
        assertEquals("1000;500;1", stored());

        open(activity, R.id.nav_about);
        open(activity, R.id.nav_settings_1);
        assertTrue(checked(R.id.radioButton3) && checked(R.id.radioButton5) && checked(R.id.radioButton7));
    }

    @Test
    public void openingAboutStopsThePlayingStream() throws Exception {
        server.serve("/dzd/bis/04frtv.m3u", "04frtv", 1);
        open(activity, R.id.nav_tv_french);
        // The first channel must have been requested before the playback state is checked; opening
        // about then returns the player to STATE_IDLE.
        server.await("/04frtv/0.ts");
        assertNotEquals(Player.STATE_IDLE, PlayerManager.instance.player.getPlaybackState());

        open(activity, R.id.nav_about);
        assertEquals(Player.STATE_IDLE, PlayerManager.instance.player.getPlaybackState());
    }
}
