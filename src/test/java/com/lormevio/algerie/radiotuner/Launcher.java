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
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (mvn -B -q test -Dtest=Launcher): starts MainActivity from the manifest's
 * launcher intent under Robolectric, with the stand-ins, and prints what the screen shows. Every
 * playlist the app asks for comes from a local server (through the http proxy properties).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private static final String PLAYLIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"\" tvg-name=\"one\" tvg-logo=\"one.png\" group-title=\"Radio2023\",Radio One\n"
            + "http://203.0.113.10/stream/one\n"
            + "#EXTINF:-1 tvg-id=\"\" tvg-name=\"two\" tvg-logo=\"two.png\" group-title=\"Radio2023\",Radio Two\n"
            + "http://203.0.113.10/stream/two\n";

    @Test
    public void start() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".m3u")
                    ? PLAYLIST.getBytes(StandardCharsets.UTF_8) : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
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
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    private static void printLists(View view) {
        if (view instanceof ListView && view.isShown() && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            System.out.println("list " + view.getResources().getResourceEntryName(view.getId()) + ":");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                StringBuilder row = new StringBuilder();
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
            out.append(((TextView) view).getText()).append("  ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
