/*
 * A JUnit rule that runs a JDK HttpServer on a free local port and routes plain http traffic to it
 * through the http proxy properties, so that only the path of a requested URL matters. Tests fill
 * playlists by path before the app asks for them, then read requests to see what was fetched and
 * with which user agent. The gate latch lets a test hold back every answer. idleUntil and await
 * poll while pumping the Robolectric main looper, because the app's callbacks run only when that
 * looper is idled.
 */
package com.lormevio.algerie.radiotuner;

import static org.junit.Assert.assertTrue;

import app.radio.cache.PlayerManager;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/**
 * A local server for playlists (200) and anything else (404), reached through the http proxy properties.
 * As a rule it starts each test without a player and releases the player afterwards.
 */
final class PlaylistServer extends ExternalResource {
    /**
     * Maps a path to its playlist body; the map is concurrent because the server thread reads it
     * while the test thread writes it.
     */
    final Map<String, String> playlists = new ConcurrentHashMap<>();
    /** Each request as "path user-agent". */
    final List<String> requests = new CopyOnWriteArrayList<>();
    /** Answers wait until it is open (5 s at the most). */
    volatile CountDownLatch gate = new CountDownLatch(0);
    private HttpServer server;

    @Override
    protected void before() throws IOException {
        PlayerManager.instance = null;
        // Port 0 picks a free port and backlog 0 uses the system default; the chosen port is read
        // back for the proxy property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            try {
                // The result of await is ignored: after 5 s the answer is sent anyway, so a gate
                // that is never counted down only delays the response.
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = playlists.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
            // Unknown paths get a 404 with an empty body. For HttpServer a length of -1 means no
            // body follows, while 0 would mean chunked, so empty bodies must use -1.
            exchange.sendResponseHeaders(playlists.containsKey(path) ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @Override
    protected void after() {
        // Releasing the player and nulling the static instance keep the next test from seeing this
        // test's player.
        if (PlayerManager.instance != null && PlayerManager.instance.player != null) {
            PlayerManager.instance.player.release();
        }
        PlayerManager.instance = null;
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // stop(0) stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** A playlist of channels "tag 0".."tag n-1" at http://203.0.113.20/tag/i.ts. */
    String serve(String path, String tag, int n) {
        // Example: serve(p, "x", 2) stores entries titled "x 0" and "x 1" whose stream lines end
        // in /x/0.ts and /x/1.ts, and returns p.
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (int i = 0; i < n; i++) {
            m3u.append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"").append(tag).append(i).append("\" tvg-logo=\"l.png\" group-title=\"TV\",")
                    .append(tag).append(' ').append(i).append("\nhttp://203.0.113.20/").append(tag).append('/').append(i).append(".ts\n");
        }
        playlists.put(path, m3u.toString());
        return path;
    }

    /** Whether the server has received a request that starts with "path user-agent-prefix". */
    boolean got(String request) {
        // A request is recorded as its path, a space, then its user agent, so a prefix ending in a
        // space matches one exact path: "/stream/fip " does not match "/stream/fip2".
        return requests.stream().anyMatch(r -> r.startsWith(request));
    }

    /** Waits until got(request) holds. */
    void await(String request) throws InterruptedException {
        boolean got = idleUntil(() -> got(request));
        assertTrue("no " + request + " in " + requests, got);
    }

    /** Idles the main looper until done holds (10 s at the most) and says whether it does. */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        // 500 rounds of 20 ms give the 10 s limit; the looper is idled after each sleep so that
        // callbacks posted by background work can run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }

    /** Taps the drawer entry of the destination. */
    static void open(MainActivity activity, int destination) {
        // Goes through the menu as a drawer tap would, then idles so that the work posted by the
        // selection has run before the caller checks anything.
        activity.navigationView.getMenu().performIdentifierAction(destination, 0);
        ShadowLooper.idleMainLooper();
    }
}
