package app.radio.cache;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import c5.h_2;
import c5.p_2;
import c5.r_2;
import c5.s_2;
import c5.u_2;

import com.google.android.exoplayer2.ui.PlayerView;

import d5.z_2;

import h4.g_2;
import h4.i_2;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import l3.d0_2;
import l3.e0_2;
import l3.n;
import l3.w_2;
import l3.y_2;

import m4.f_2;
import m4.j_2;

import r3.e_2;

import s8.Station;

/**
 * The play methods and stop read and write instance.player, not this.player. So they act on the
 * singleton's player, even when called on another PlayerManager object.
 */
public final class PlayerManager {
    public static volatile PlayerManager instance;
    public Context context;

    public d0_2 player;
    public boolean playbackStarted;

    /**
     * Only the last path segment, as returned through z_2.E, is matched; the query string plays no
     * part. Anything unrecognised falls through to type 3.
     */
    public final synchronized i_2 createMediaSource(Uri uri, h_2.a_2 dataSourceFactory, Context context) {
        String fileName = z_2.E(uri.getLastPathSegment());

        // pick the source type from the file extension
        int type;
        if (fileName.endsWith(".mpd")) {
            type = 0;
        } else if (fileName.endsWith(".m3u8")) {
            type = 2;
        } else if (fileName.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            type = 1;
        } else {
            type = 3;
        }

        switch (type) {
            case 0:
                return new k4.f_2(

                        uri,
                        new p_2(context, dataSourceFactory),
                        new l4.c_2(),
                        new k4.i_2.a_2(dataSourceFactory),
                        new d.e_2(),
                        new s_2(),
                        30000);
            case 1:
                return new o4.e_2(
                        uri,
                        new p_2(context, dataSourceFactory),
                        new p4.b_2(),
                        new o4.a_2.a_3(dataSourceFactory),
                        new d.e_2(),
                        new s_2(),
                        30000);
            case 2:

                // The same m4.b_2 and s_2 objects go to both j_2 and n4.c_2, so both share one
                // instance of each.
                m4.b_2 hlsDataSourceFactory =
                        new m4.b_2(dataSourceFactory);
                s_2 sharedPolicy = new s_2();

                return new j_2(
                        uri,
                        hlsDataSourceFactory,
                        f_2.a, new d.e_2(),
                        sharedPolicy,
                        new n4.c_2(
                                hlsDataSourceFactory,
                                sharedPolicy,
                                new n4.a_2()));
            case 3:
                s_2 loadErrorHandlingPolicy = new s_2();
                return new g_2(
                        uri,
                        dataSourceFactory,
                        new e_2(),
                        loadErrorHandlingPolicy);
            // Unreachable while type is only ever set to 0 to 3 above; a new type value needs its
            // own case.
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Acts only on state 4 from h(), passing the stream it was built with back to the player's
     * D(). All other callbacks are empty. It reads the static instance, so that must be set.
     */
    private static final class PlaybackStateListener implements y_2.a_2 {

        private final i_2 stream;

        PlaybackStateListener(i_2 stream) {
            this.stream = stream;
        }
        @Override
        public final void h(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case 4:
                    PlayerManager.instance.player.D(stream);
                    break;
            }
        }

        @Override
        public final void c() {
        }

        @Override
        public final void v(w_2 playbackParameters) {
        }

        @Override
        public final void i(boolean loading) {
        }

        @Override
        public final void u(l3.i_2 error) {
        }

        @Override
        public final void q(int repeatMode) {
        }

        @Override
        public final void w(boolean shuffleModeEnabled) {
        }

        @Override
        public final void r(int error) {
        }

        @Override
        public final void t(e0_2 timeline, int reason) {
        }

        @Override
        public final void s(h4.z_2 trackGroups, z4.g_2 trackSelections) {
        }

    }

    public PlayerManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built object.
     * Only the first caller's context is kept.
     */
    public static PlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new PlayerManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The first call builds the player with default selector settings. Later calls run J() on the
     * existing player and reuse it. Only this method sets playbackStarted to true.
     */
    public final synchronized void playStream(Station station, PlayerView playerView) {
        if (instance.player == null) {
            z4.c_2 trackSelector = new z4.c_2();
            instance.player = l3.j_2.a(this.context, trackSelector);
        } else {
            instance.player.J();
        }
        Uri uri = Uri.parse(station.url);
        playerView.setPlayer(instance.player);
        i_2 mediaSource = this.createMediaSource(
                uri,
                new r_2("stream"),
                this.context);
        instance.player.D(mediaSource);
        instance.player.b(true);
        this.playbackStarted = true;
    }

    /**
     * On first use, copies the selector's current parameters, changing only the two ints 1279 and
     * 719. This happens before the player is built, so it starts with them.
     */
    public final synchronized void playWithHeaders(Station station, PlayerView playerView, boolean playWhenReady) {
        if (instance.player == null) {
            z4.c_2 trackSelector = new z4.c_2();
            z4.c_2.c_3 parameters = trackSelector.e.get();
            SparseArray<Map<h4.z_2, z4.c_2.d_2>> selectionOverrides = parameters.q;
            // Each renderer's override map gets its own HashMap, and r is cloned below. So the new
            // parameters share no mutable map with the old ones.
            SparseArray<Map<h4.z_2, z4.c_2.d_2>> clone = new SparseArray<>();
            for (int i = 0; i < selectionOverrides.size(); i++) {
                int rendererIndex = selectionOverrides.keyAt(i);
                Map<h4.z_2, z4.c_2.d_2> overrides = selectionOverrides.valueAt(i);
                clone.put(rendererIndex, new HashMap<>(overrides));
            }
            SparseBooleanArray rcp = parameters.r.clone();
            z4.c_2.c_3 newParameters = new z4.c_2.c_3(clone, rcp,
                    parameters.s,
                    parameters.t,
                    parameters.u,
                    parameters.v,
                    parameters.E,
                    parameters.F,
                    parameters.G,
                    parameters.H,
                    1279,
                    719,
                    parameters.y,
                    parameters.z,
                    parameters.A,
                    parameters.I,
                    parameters.B,
                    parameters.C,
                    parameters.D,
                    parameters.J);
            // The listener is told only when the swapped-out value differs; a null listener is
            // skipped.
            if (!trackSelector.e.getAndSet(newParameters).equals(newParameters)) {
                z4.h_2.a_2 invalidationListener = trackSelector.a;
                if (invalidationListener != null) {
                    ((n) invalidationListener).w.F(11);
                }
            }
            instance.player = l3.j_2.a(this.context, trackSelector);
        } else {
            instance.player.J();
        }

        // A 302 target overwrites station.url on the Station itself, so later plays of that
        // station start from it. Any failure leaves the URL unchanged, including a 302 with no
        // Location header (null, then isEmpty() throws).
        try {
            String location = this.resolveRedirect(station.url);
            if (!location.isEmpty()) {
                station.url = location;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse(station.url);
        playerView.setPlayer(instance.player);
        u_2 httpRequestProperties = new r_2("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36");
        // The Host value is fixed and does not follow the station URL's host.
        httpRequestProperties.a.b("Host", "media-origin.example");
        httpRequestProperties.a.b("Connection", "keep-alive");
        Object unusedValue = e_2.a;
        i_2 mediaSource = this.createMediaSource(uri, httpRequestProperties, context);
        instance.player.D(mediaSource);
        instance.player.b(playWhenReady);
        this.playbackStarted = false;
    }

    public final synchronized void playVlc(Station station, PlayerView playerView, boolean playWhenReady) {

        if (instance.player == null) {
            z4.c_2 trackSelector = new z4.c_2();
            z4.c_2.c_3 parameters =  trackSelector.e.get();
            SparseArray<Map<h4.z_2, z4.c_2.d_2>> selectionOverrides = parameters.q;
            SparseArray<Map<h4.z_2, z4.c_2.d_2>> clone = new SparseArray<>();
            for (int i = 0; i < selectionOverrides.size(); i++) {
                int rendererIndex = selectionOverrides.keyAt(i);
                Map<h4.z_2, z4.c_2.d_2> overrides = selectionOverrides.valueAt(i);
                clone.put(rendererIndex, new HashMap<>(overrides));
            }
            SparseBooleanArray rcp = parameters.r.clone();
            z4.c_2.c_3 newParameters = new z4.c_2.c_3(clone, rcp,
                    parameters.s,
                    parameters.t,
                    parameters.u,
                    parameters.v,
                    parameters.E,
                    parameters.F,
                    parameters.G,
                    parameters.H,
                    1279,
                    719,
                    parameters.y,
                    parameters.z,
                    parameters.A,
                    parameters.I,
                    parameters.B,
                    parameters.C,
                    parameters.D,
                    parameters.J);
            if (!trackSelector.e.getAndSet(newParameters).equals(newParameters)) {
                z4.h_2.a_2 invalidationListener = trackSelector.a;
                if (invalidationListener != null) {
                    ((n) invalidationListener).w.F(11);
                }
            }
            instance.player = l3.j_2.a(this.context, trackSelector);
        } else {
            instance.player.J();
        }
        Uri uri = Uri.parse(station.url);
        playerView.setPlayer(instance.player);
        // Unlike playWithHeaders, no redirect lookup is done; the URL is used as given.
        u_2 httpRequestProperties = new r_2("VLC/3.0.12 LibVLC/3.0.12");
        httpRequestProperties.a.b("Connection", "keep-alive");
        i_2 mediaSource = this.createMediaSource(uri, httpRequestProperties, context);
        instance.player.D(mediaSource);
        instance.player.b(playWhenReady);
        // Built with the same mediaSource object, so state 4 hands back exactly this source.
        instance.player.t(new PlaybackStateListener(mediaSource));
        this.playbackStarted = false;
    }

    /**
     * Returns the Location header only for a 302. Any other status, or any exception after the URL
     * parses, gives "". A malformed URL throws instead. Network I/O runs on the caller's thread.
     */
    public final String resolveRedirect(String url) throws MalformedURLException {
        URL location = new URL(url);
        try {
            HttpURLConnection conn = (HttpURLConnection) location.openConnection();
            // Only the connect timeout is set (3000 ms); reads keep HttpURLConnection's default.
            conn.setConnectTimeout(3000);

            int status = conn.getResponseCode();

            // HttpURLConnection follows same-protocol redirects by default. So a 302 mostly
            // reaches here when the target switches between http and https.
            if (status == HttpURLConnection.HTTP_MOVED_TEMP) {
                return conn.getHeaderField("Location");
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * The player object stays in place, so the next play call reuses it.
     */
    public final synchronized void stop() {
        if (instance.player != null) {
            instance.player.J();
        }
    }
}
