/*
 * Plays a Station's stream URL in one SimpleExoPlayer kept on a lazily created static instance.
 * Each play method builds that player on first use, or else stops it and detaches the end
 * listener. It then binds the player to the given PlayerView, gets a DASH, SmoothStreaming, HLS or
 * progressive source from createMediaSource, and prepares it. The three methods differ in
 * User-Agent and headers, video size cap, redirect lookup, and whether ended playback restarts.
 * They reach the player through the static instance, so getInstance must run before any of them.
 */
package app.radio.cache;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import model.Station;

public final class PlayerManager {
    /**
     * Published by the double-checked locking in getInstance; volatile makes the fully built
     * object visible to threads that skip the lock.
     */
    public static volatile PlayerManager instance;
    /**
     * Feeds the track selector, the player builder and the DASH and SmoothStreaming manifest data
     * sources; play methods read this.context, not the instance's.
     */
    public Context context;

    /**
     * Null until the first play call builds it; every play method and stop() reach it as
     * instance.player.
     */
    public SimpleExoPlayer player;
    /**
     * Set true by playStream and false by playWithHeaders and playVlc.
     */
    public boolean playbackStarted;
    /**
     * Assigned only in playVlc; each play method removes it from a reused player before preparing
     * a new source.
     */
    private PlaybackStateListener playbackStateListener;

    /**
     * Only the last path segment, lower-cased with Locale.US, is matched; the query string plays no
     * part. Anything unrecognised falls through to type 3.
     */
    public final synchronized MediaSource createMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Context context) {
        String fileName = uri.getLastPathSegment().toLowerCase(Locale.US);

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
                // Chunks load through the given factory and manifests through
                // DefaultDataSourceFactory wrapping it; false keeps any live delay the manifest
                // states, using 30 s only when it states none.
                return new DashMediaSource.Factory(

                        new DefaultDashChunkSource.Factory(dataSourceFactory),
                        new DefaultDataSourceFactory(context, dataSourceFactory))
                        .setManifestParser(new DashManifestParser())
                        .setCompositeSequenceableLoaderFactory(new DefaultCompositeSequenceableLoaderFactory())
                        .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                        .setLivePresentationDelayMs(30000, false)
                        .createMediaSource(MediaItem.fromUri(uri));
            // Live streams play 30 s behind the live edge; manifests load through the same
            // wrapping factory as in the DASH branch.
            case 1:
                return new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(dataSourceFactory),
                        new DefaultDataSourceFactory(context, dataSourceFactory))
                        .setManifestParser(new SsManifestParser())
                        .setCompositeSequenceableLoaderFactory(new DefaultCompositeSequenceableLoaderFactory())
                        .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                        .setLivePresentationDelayMs(30000)
                        .createMediaSource(MediaItem.fromUri(uri));
            case 2:

                // The same data source factory and policy objects go to both the source and its
                // playlist tracker, so both share one instance of each.
                DefaultHlsDataSourceFactory hlsDataSourceFactory =
                        new DefaultHlsDataSourceFactory(dataSourceFactory);
                DefaultLoadErrorHandlingPolicy sharedPolicy = new DefaultLoadErrorHandlingPolicy();

                // The tracker lambda ignores the factory, policy and parser factory it is handed,
                // and builds each tracker from the captured objects and a fresh default parser
                // factory.
                return new HlsMediaSource.Factory(
                        hlsDataSourceFactory)
                        .setExtractorFactory(HlsExtractorFactory.DEFAULT)
                        .setCompositeSequenceableLoaderFactory(new DefaultCompositeSequenceableLoaderFactory())
                        .setLoadErrorHandlingPolicy(sharedPolicy)
                        .setPlaylistTrackerFactory((dataSources, policy, parsers) -> new DefaultHlsPlaylistTracker(
                                hlsDataSourceFactory,
                                sharedPolicy,
                                new DefaultHlsPlaylistParserFactory()))
                        .createMediaSource(MediaItem.fromUri(uri));
            case 3:
                // DefaultExtractorsFactory picks a container extractor by sniffing the downloaded
                // bytes, so plain files and continuous streams both go through here.
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                return new ProgressiveMediaSource.Factory(
                        dataSourceFactory,
                        new DefaultExtractorsFactory())
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                        .createMediaSource(MediaItem.fromUri(uri));
            // Unreachable as written, since the branches above set type only to 0 through 3.
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Acts only on STATE_ENDED, passing the stream it was built with back to the player's
     * prepare(). All other callbacks are empty. It reads the static instance, so that must be set.
     */
    private static final class PlaybackStateListener implements Player.EventListener {

        /**
         * The source playVlc built; final, so the listener always restarts the stream it was
         * created for.
         */
        private final MediaSource stream;

        PlaybackStateListener(MediaSource stream) {
            this.stream = stream;
        }
        @Override
        public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // prepare() reloads the source from the start; playWhenReady is left untouched, so
            // playback resumes only if it was already true.
            switch (playbackState) {
                case Player.STATE_ENDED:
                    PlayerManager.instance.player.prepare(stream);
                    break;
            }
        }

        @Override
        public final void onSeekProcessed() {
        }

        @Override
        public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public final void onLoadingChanged(boolean loading) {
        }

        @Override
        public final void onPlayerError(ExoPlaybackException error) {
        }

        @Override
        public final void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public final void onPositionDiscontinuity(int error) {
        }

        @Override
        public final void onTimelineChanged(Timeline timeline, int reason) {
        }

        @Override
        public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

    }

    /**
     * Public, but the play methods and stop() act on the static instance's player and listener, so
     * instance must be set even when an object is made here directly.
     */
    public PlayerManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's Context is kept; later calls return the same object and ignore their
     * argument.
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
     * The first call builds the player with default selector settings. Later calls run stop() on the
     * existing player and reuse it. Only this method sets playbackStarted to true.
     */
    public final synchronized void playStream(Station station, PlayerView playerView) {
        // A player first built here has no video size cap, and the other play methods set their
        // cap only when they build the player, so it stays uncapped.
        if (instance.player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context);
            instance.player = new SimpleExoPlayer.Builder(this.context).setTrackSelector(trackSelector).build();
        } else {
            instance.player.stop();
            instance.player.removeListener(instance.playbackStateListener);
        }
        Uri uri = Uri.parse(station.url);
        playerView.setPlayer(instance.player);
        // The constructor argument is the User-Agent, so requests send "stream" as agent and no
        // extra headers.
        MediaSource mediaSource = this.createMediaSource(
                uri,
                new DefaultHttpDataSourceFactory("stream"),
                this.context);
        instance.player.prepare(mediaSource);
        // No end listener is attached here, so a stream that finishes stays ended.
        instance.player.setPlayWhenReady(true);
        this.playbackStarted = true;
    }

    public final synchronized void playWithHeaders(Station station, PlayerView playerView, boolean playWhenReady) {
        if (instance.player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context);
            // Caps video at 1279x719, so a 1280x720 or larger track is never selected in a player
            // this method created.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSize(1279, 719));
            instance.player = new SimpleExoPlayer.Builder(this.context).setTrackSelector(trackSelector).build();
        } else {
            instance.player.stop();
            instance.player.removeListener(instance.playbackStateListener);
        }

        // A 302 rewrites station.url in place, so the Station keeps the redirected address for
        // later calls; an empty result leaves the url as it was.
        try {
            // A 302 without a Location header returns null, whose isEmpty() throws into the catch
            // below and leaves the url unchanged.
            String location = this.resolveRedirect(station.url);
            if (!location.isEmpty()) {
                station.url = location;
            }
        } catch (Exception e) {
            // A malformed url is only printed here; playback still proceeds, since Uri.parse below
            // does not reject it.
            e.printStackTrace();
        }
        Uri uri = Uri.parse(station.url);
        playerView.setPlayer(instance.player);
        HttpDataSource.BaseFactory httpRequestProperties = new DefaultHttpDataSourceFactory("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36");
        // Every request sends this fixed Host header, whatever host the station url names.
        httpRequestProperties.getDefaultRequestProperties().set("Host", "media-origin.example");
        httpRequestProperties.getDefaultRequestProperties().set("Connection", "keep-alive");
        MediaSource mediaSource = this.createMediaSource(uri, httpRequestProperties, context);
        instance.player.prepare(mediaSource);
        instance.player.setPlayWhenReady(playWhenReady);
        this.playbackStarted = false;
    }

    public final synchronized void playVlc(Station station, PlayerView playerView, boolean playWhenReady) {

        if (instance.player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context);
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSize(1279, 719));
            instance.player = new SimpleExoPlayer.Builder(this.context).setTrackSelector(trackSelector).build();
        } else {
            instance.player.stop();
            instance.player.removeListener(instance.playbackStateListener);
        }
        Uri uri = Uri.parse(station.url);
        playerView.setPlayer(instance.player);
        // Requests identify as VLC and send keep-alive, with no Host override and no redirect
        // lookup.
        HttpDataSource.BaseFactory httpRequestProperties = new DefaultHttpDataSourceFactory("VLC/3.0.12 LibVLC/3.0.12");
        httpRequestProperties.getDefaultRequestProperties().set("Connection", "keep-alive");
        MediaSource mediaSource = this.createMediaSource(uri, httpRequestProperties, context);
        instance.player.prepare(mediaSource);
        instance.player.setPlayWhenReady(playWhenReady);
        // Built with the same mediaSource object, so STATE_ENDED hands back exactly this source.
        // Each play call removes it again, so an ended stream never restarts an older one.
        instance.playbackStateListener = new PlaybackStateListener(mediaSource);
        instance.player.addListener(instance.playbackStateListener);
        this.playbackStarted = false;
    }

    /**
     * Makes one request with a 3 s connect timeout and returns the Location header only for status
     * 302; any other status, such as 301, or any failure gives an empty string.
     */
    public final String resolveRedirect(String url) throws MalformedURLException {
        // new URL runs outside the try, so a malformed url throws MalformedURLException to the
        // caller instead of returning an empty string.
        URL location = new URL(url);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) location.openConnection();
            conn.setConnectTimeout(3000);

            // Redirects are followed by default, so 302 shows up here only when the connection did
            // not follow it itself.
            int status = conn.getResponseCode();

            if (status == HttpURLConnection.HTTP_MOVED_TEMP) {
                return conn.getHeaderField("Location");
            }
        } catch (Exception ignored) {
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return "";
    }

    /**
     * stop() sends the player to idle, not ended, so the playVlc listener does not restart it; the
     * player is kept for the next play call.
     */
    public final synchronized void stop() {
        if (instance.player != null) {
            instance.player.stop();
        }
    }
}
