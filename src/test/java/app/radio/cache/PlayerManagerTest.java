/*
 * Drives PlayerManager's playback paths against a local HTTP server. setUp starts the server,
 * points the JVM-wide http proxy properties at it and rebuilds the singleton, so every stream URL
 * is answered locally whatever its host, and its request headers are recorded by path. Tests start
 * playback, then await polls until the expected path appears, idling the main looper so player
 * callbacks run. tearDown releases the player, clears the singleton and the proxy properties and
 * stops the server, so no test sees another test's player or routing.
 */
package app.radio.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import model.Station;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Streams come from a local server; the http proxy properties send every request there. */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {
    /**
     * A static DASH manifest with one WebVTT text set. Loading it makes the player fetch subs.vtt
     * relative to the manifest, which the tests use as proof that the manifest was parsed as DASH.
     */
    private static final String MPD = "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\""
            + " mediaPresentationDuration=\"PT10S\"><Period><AdaptationSet mimeType=\"text/vtt\">"
            + "<Role schemeIdUri=\"urn:mpeg:dash:role:2011\" value=\"main\"/><Representation id=\"t\""
            + " bandwidth=\"1000\"><BaseURL>subs.vtt</BaseURL></Representation></AdaptationSet></Period></MPD>";
    /** An empty presentation: it ends as soon as it is prepared. */
    private static final String ENDED = "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\""
            + " mediaPresentationDuration=\"PT0S\"><Period/></MPD>";
    /**
     * Request headers keyed by URL path, filled on server threads and read by the test thread,
     * hence a concurrent map. A later request to the same path overwrites the earlier headers.
     */
    private final Map<String, Headers> received = new ConcurrentHashMap<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private PlayerManager manager;
    private PlayerView view;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port; the proxy port property is set from the real one
        // once the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            received.put(path, exchange.getRequestHeaders());
            // HLS paths, matched case-insensitively, get a master playlist that points to
            // media.m3u8, so a request for media.m3u8 shows the master was parsed. A .mpd path
            // under /end/ gets the empty manifest, any other .mpd gets the subtitle one, and
            // everything else gets four bytes of data.
            String body = path.toLowerCase().endsWith(".m3u8") ? "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=64000\nmedia.m3u8\n"
                    : path.endsWith(".mpd") ? (path.startsWith("/end/") ? ENDED : MPD) : "data";
            if (path.equals("/moved")) {
                exchange.getResponseHeaders().add("Location", "http://203.0.113.7/radio/live.aac");
            }
            // body.length() is used as the byte count, which holds only because every body is
            // ASCII.
            exchange.sendResponseHeaders(path.equals("/moved") ? 302 : 200, body.length());
            exchange.getResponseBody().write(body.getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // Clearing the singleton before getInstance gives each test a fresh manager instead of one
        // left by an earlier test.
        PlayerManager.instance = null;
        manager = PlayerManager.getInstance(context);
        view = new PlayerView(context);
    }

    @After
    public void tearDown() {
        if (manager.player != null) {
            manager.player.release();
        }
        PlayerManager.instance = null;
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private Headers await(String path) throws InterruptedException {
        // Up to 500 rounds of a 20 ms idle plus a 20 ms sleep, about 20 seconds at most. The sleep
        // lets loader threads reach the server, and the idle runs the player's main-looper work.
        for (int i = 0; i < 500 && !received.containsKey(path); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertNotNull("no request for " + path + " in " + received.keySet(), received.get(path));
        return received.get(path);
    }

    private static Station station(String url) {
        Station station = new Station();
        station.url = url;
        return station;
    }

    @Test
    public void playStreamSendsStreamAgentAndStopStopsTheSharedPlayer() throws Exception {
        manager.playStream(station("http://203.0.113.5/radio/live.mp3"), view);
        assertEquals("stream", await("/radio/live.mp3").getFirst("User-Agent"));
        assertTrue(manager.playbackStarted);
        assertEquals(manager.player, view.getPlayer());

        // A second PlayerManager instance calling stop must idle the player held by the first, so
        // the player is shared rather than owned per instance.
        new PlayerManager(context).stop();
        assertEquals(Player.STATE_IDLE, manager.player.getPlaybackState());
    }

    @Test
    public void playWithHeadersFollowsA302AndSendsBrowserHeaders() throws Exception {
        Station station = station("http://203.0.113.5/moved");
        // Set beforehand so the test can see playWithHeaders reset it to false.
        manager.playbackStarted = true;
        // HttpURLConnection follows same-protocol redirects: this 302 stands in for one to https.
        HttpURLConnection.setFollowRedirects(false);
        try {
            manager.playWithHeaders(station, view, true);
        } finally {
            HttpURLConnection.setFollowRedirects(true);
        }
        // The Location of the 302 is written back into the station's url before playback.
        assertEquals("http://203.0.113.7/radio/live.aac", station.url);
        Headers headers = await("/radio/live.aac");
        // Browser-style headers are expected: a desktop Mozilla user agent, a fixed Host header
        // and keep-alive.
        assertTrue(headers.getFirst("User-Agent").startsWith("Mozilla/5.0 (Windows NT 10.0"));
        assertEquals("media-origin.example", headers.getFirst("Host"));
        assertEquals("keep-alive", headers.getFirst("Connection"));
        assertFalse(manager.playbackStarted);
    }

    @Test
    public void playVlcLoadsM3u8AsHlsAndMpdAsDash() throws Exception {
        // An upper-case extension followed by a query string must still be recognised as HLS.
        manager.playVlc(station("http://203.0.113.5/tv/Index.M3U8?token=1"), view, true);
        assertEquals("VLC/3.0.12 LibVLC/3.0.12", await("/tv/media.m3u8").getFirst("User-Agent"));

        manager.playVlc(station("http://203.0.113.5/tv/live.mpd"), view, true);
        await("/tv/subs.vtt");
    }

    @Test
    public void anEndedStreamIsPreparedAgainOnlyByTheLatestPlayVlc() throws Exception {
        // The ENDED manifest ends as soon as it is prepared, so the player reaches the ended state
        // right after each load.
        manager.playVlc(station("http://203.0.113.5/end/a.mpd"), view, true);
        await("/end/a.mpd");
        manager.playVlc(station("http://203.0.113.5/end/b.mpd"), view, true);
        await("/end/b.mpd");
        // After clearing, a fresh request for b shows the ended stream was prepared again, and
        // only for the latest playVlc source.
        received.clear();
        await("/end/b.mpd");

        // playStream of an ended stream is expected not to trigger that re-preparation.
        manager.playStream(station("http://203.0.113.5/end/c.mpd"), view);
        await("/end/c.mpd");
        received.clear();
        // About one second of looper time with no new request, and the player still ended, shows
        // nothing was prepared again.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(Player.STATE_ENDED, manager.player.getPlaybackState());
        assertTrue("prepared again: " + received.keySet(), received.isEmpty());
    }

    @Test
    public void resolveRedirectGivesEmptyFor200AndRefusedConnection() throws Exception {
        // A plain 200 answer carries no redirect, so the result is the empty string.
        assertEquals("", manager.resolveRedirect("http://203.0.113.5/radio/live.mp3"));
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // A failed connection is expected to give the empty string as well, not an exception.
        assertEquals("", manager.resolveRedirect("http://127.0.0.1:" + closedPort + "/live"));
    }
}
