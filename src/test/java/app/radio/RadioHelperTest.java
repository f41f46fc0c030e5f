/*
 * Checks RadioHelper in three areas. It parses M3U playlist text, read through a BufferedReader,
 * into Station objects. It saves and loads the delay/pause/mode settings in the app's files
 * directory. It reads a bounded long from a system property. Playlist tests feed text from memory,
 * while config tests use the Robolectric application context, so their files land in its files
 * directory.
 */
package app.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.List;
import model.Preferences;
import model.Station;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioHelperTest {
    /**
     * One playlist entry header. The format arguments are tvg-name, tvg-logo, group-title and then
     * the display name after the comma; the stream URL goes on the next line.
     */
    private static final String EXTINF =
            "#EXTINF:-1 tvg-id=\"\" tvg-name=\"%s\" tvg-logo=\"%s\" group-title=\"%s\",%s\n";

    private static List<Station> parse(String text) throws Exception {
        return RadioHelper.parseStations(new BufferedReader(new StringReader(text)));
    }

    @Test
    public void parseStationsReadsEachExtinfAndItsUrl() throws Exception {
        List<Station> stations = parse(String.format(EXTINF, "one", "one.png", "News", "Radio One")
                + "http://h/one\n" + String.format(EXTINF, "two", "two.png", "Music", "Radio Two")
                + "http://h/two\n");
        assertEquals(2, stations.size());
        Station two = stations.get(1);
        assertEquals("Radio Two", two.name);
        assertEquals("two", two.tvgName);
        assertEquals("Music", two.groupTitle);
        // The bare logo file name is expected back under a fixed logos base URL, not as written in
        // the playlist.
        assertEquals("http://203.0.113.10/logos/two.png", two.logo);
        assertEquals("http://h/two", two.url);
        assertEquals("Radio One", stations.get(0).name);
    }

    @Test
    public void parseStationsGivesNullFieldsBeforeAnyExtinfAndEmptyOnesForAPlainExtinf() throws Exception {
        // A URL line with no EXTINF before it still yields a station, with name and group left
        // null.
        Station first = parse("http://h/bare\n").get(0);
        assertEquals("http://h/bare", first.url);
        assertNull(first.name);
        assertNull(first.groupTitle);
        // An EXTINF without attributes takes the name from after the comma and gives an empty, not
        // null, group title.
        Station plain = parse("#EXTINF:-1,Short\nhttp://h/x\n").get(0);
        assertEquals("Short", plain.name);
        assertEquals("", plain.groupTitle);
        assertEquals("http://h/x", plain.url);
    }

    @Test
    public void saveThenLoadConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The setting string is delay;pause;mode, read back as 600, 500 and 0.
        RadioHelper.saveConfig(context, "600;500;0", true);
        Preferences loaded = RadioHelper.loadConfig(context);
        assertEquals(600, loaded.delay);
        assertEquals(500, loaded.pause);
        assertEquals(0, loaded.majMode);

        // With false as the last argument the test expects nothing to be written, so the earlier
        // delay of 600 is still loaded.
        RadioHelper.saveConfig(context, "1000;0;1", false);
        assertEquals(600, RadioHelper.loadConfig(context).delay);
    }

    @Test
    public void missingOrMalformedConfigGivesDefaults() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Relies on no config file carrying over from saveThenLoadConfig; the expected defaults
        // are delay 300, pause 0 and mode 1.
        Preferences missing = RadioHelper.loadConfig(context);
        assertEquals(300, missing.delay);
        assertEquals(0, missing.pause);
        assertEquals(1, missing.majMode);

        // Writes straight to the path loadConfig reads, config/radiotuneralgerie.properties under
        // the files directory.
        File dir = new File(context.getFilesDir(), "config");
        dir.mkdir();
        try (FileWriter writer = new FileWriter(new File(dir, "radiotuneralgerie.properties"))) {
            writer.write("600;x");
        }
        // A value with too few fields or a non-number makes the whole load fall back to defaults,
        // even though the first field alone would parse.
        assertEquals(300, RadioHelper.loadConfig(context).delay);
    }

    @Test
    public void systemLongInRange() {
        // The arguments are name, default, min and max. An unset property returns the default 7
        // even though 7 lies outside 1..5, so the default is not range-checked.
        assertEquals(7L, RadioHelper.getSystemLongInRange("radiotuner.test.unset", 7, 1, 5));
        System.setProperty("radiotuner.test.value", "42");
        try {
            assertEquals(42L, RadioHelper.getSystemLongInRange("radiotuner.test.value", 7, 1, 100));
            // 42 is above the max of 10, so the value is rejected with IllegalStateException
            // rather than clamped.
            assertThrows(IllegalStateException.class,
                    () -> RadioHelper.getSystemLongInRange("radiotuner.test.value", 7, 1, 10));
            System.setProperty("radiotuner.test.value", "4x");
            assertThrows(IllegalStateException.class,
                    () -> RadioHelper.getSystemLongInRange("radiotuner.test.value", 7, 1, 100));
        } finally {
            // Cleared in finally so a failing assertion cannot leave the property set for later
            // tests in the same JVM.
            System.clearProperty("radiotuner.test.value");
        }
    }
}
