/*
 * Runs the app's launcher activity end to end and prints a text snapshot of the screen instead of
 * asserting anything. The PlaylistServer rule serves the two start-screen playlists, the activity
 * is built and set up from the launch intent, and the main looper is pumped for a while so the
 * playlist loads can finish. The test then prints the toolbar title, each drawer menu item and
 * every visible list row found under the navigation host.
 */
package com.lormevio.algerie.radiotuner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (mvn -B -q test -Dtest=Launcher): starts MainActivity from the manifest's
 * launcher intent under Robolectric, with the stand-ins, and prints what the screen shows. The
 * playlists of the start screen come from a local server (through the http proxy properties).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Two stations in one group, in the EXTINF form that RadioHelper parses; both playlist paths
     * are given the same text.
     */
    private static final String PLAYLIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"\" tvg-name=\"one\" tvg-logo=\"one.png\" group-title=\"Radio2023\",Radio One\n"
            + "http://203.0.113.10/stream/one\n"
            + "#EXTINF:-1 tvg-id=\"\" tvg-name=\"two\" tvg-logo=\"two.png\" group-title=\"Radio2023\",Radio Two\n"
            + "http://203.0.113.10/stream/two\n";

    @Rule public final PlaylistServer server = new PlaylistServer();

    @Test
    public void start() throws Exception {
        server.playlists.put("/dzd/bis/07dzrad.m3u", PLAYLIST);
        server.playlists.put("/dzd/bis/14dzpodcastmp3.m3u", PLAYLIST);
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launch intent gives the activity the same action and category it receives
        // when started from the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // 40 rounds of a 50 ms sleep and a main-looper idle, about 2 seconds, let background loads
        // finish and post their results to the UI.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        Menu drawer = activity.navigationView.getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("drawer: " + drawer.getItem(i).getTitle());
        }
        printLists(activity.findViewById(R.id.nav_host_fragment));
    }

    private static void printLists(View view) {
        // Only visible lists that have an adapter are printed; any other ViewGroup is searched
        // recursively.
        if (view instanceof ListView && view.isShown() && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            // Each list is labelled with the entry name of its resource id.
            System.out.println("list " + view.getResources().getResourceEntryName(view.getId()) + ":");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                StringBuilder row = new StringBuilder();
                // Each row view is built fresh from the adapter with no recycled view, so rows
                // beyond the visible area are printed too.
                collectText(list.getAdapter().getView(i, null, list), row);
                System.out.println("row: " + row.toString().trim());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView) {
            // Texts are joined with two spaces in depth-first order, and trim in printLists
            // removes the trailing separator. Buttons and other TextView subclasses contribute
            // their labels as well.
            out.append(((TextView) view).getText()).append("  ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
