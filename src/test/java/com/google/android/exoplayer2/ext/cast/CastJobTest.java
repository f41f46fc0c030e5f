/*
 * Checks that a CastPlayer's remote media client follows the cast session lifecycle, and that a
 * queue load reaches the receiver as a JSON message. The test starts a session on a CastReceiver,
 * loads one media item and inspects the message the receiver recorded. It then suspends, resumes
 * and ends the session, checking the client at each step. Finally it confirms that a load with no
 * session sends nothing.
 */
package com.google.android.exoplayer2.ext.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.cast.session.SessionManager;
import castdevice.CastReceiver;
import castmedia.QueueLoadOptions;
import castmedia.QueueLoadRequest;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CastJobTest {
    /** The cast lines of MainActivity.loadMedia. */
    private static void loadMedia(CastContext castContext, String contentId) {
        // The title is stored as an empty string under the cast title key, and the message is
        // expected to carry title "" in its metadata.
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.bundle.putString("com.google.android.gms.cast.metadata.TITLE", "");
        MediaInfo mediaInfo = new MediaInfo(contentId, -1, null, null, -1L, null, null, null, null, null, null, null, -1L);
        mediaInfo.streamType = MediaInfo.STREAM_TYPE_BUFFERED;
        mediaInfo.contentType = "video/x-unknown";
        mediaInfo.metadata = metadata;
        MediaQueueItem[] queueItems = {new MediaQueueItem.Builder(mediaInfo).build()};
        // A new CastPlayer is created for each load. Its remote media client is null when no
        // session is active, and in that case nothing is sent.
        CastPlayer castPlayer = new CastPlayer(castContext);
        RemoteMediaClient mediaClient = castPlayer.remoteMediaClient;
        if (mediaClient != null) {
            mediaClient.execute(new QueueLoadRequest(mediaClient, mediaClient.apiClient, queueItems, new QueueLoadOptions(0, 0L, 1, null)));
        }
    }

    @Test
    public void aStartedSessionGetsTheQueueLoadAndAnEndedOneNothing() throws Exception {
        CastContext castContext = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        SessionManager sessions = castContext.getSessionManager();
        CastReceiver device = new CastReceiver("tv");
        // Created before any session, to show that the client later appears on this same player
        // and not only on players created during a session.
        CastPlayer before = new CastPlayer(castContext);
        assertNull(before.remoteMediaClient);
        sessions.startSession(device);
        try {
            assertNotNull(before.remoteMediaClient);
            loadMedia(castContext, "http://h/tv1.m3u8");
            // Exactly one message, and its requestId of 1 shows it is the first request sent in
            // this session.
            assertEquals(1, device.messages.size());
            assertEquals("urn:x-cast:com.google.cast.media", device.messages.get(0).namespace);
            JSONObject load = new JSONObject(device.messages.get(0).json);
            assertEquals("QUEUE_LOAD", load.getString("type"));
            assertEquals(1, load.getLong("requestId"));
            assertEquals("REPEAT_ALL", load.getString("repeatMode"));
            JSONObject media = load.getJSONArray("items").getJSONObject(0).getJSONObject("media");
            assertEquals("http://h/tv1.m3u8", media.getString("contentId"));
            assertEquals("BUFFERED", media.getString("streamType"));
            assertEquals("video/x-unknown", media.getString("contentType"));
            assertEquals("", media.getJSONObject("metadata").getString("title"));
            // Suspending removes the client, and resuming restores it on the same player.
            sessions.suspendSession(1);
            assertNull(before.remoteMediaClient);
            sessions.resumeSession();
            assertNotNull(before.remoteMediaClient);
        } finally {
            // Ended in finally so a failed assertion does not leave a session live for other
            // tests.
            sessions.endCurrentSession(true);
        }
        assertNull(before.remoteMediaClient);
        loadMedia(castContext, "http://h/tv2.m3u8");
        // Still one message: with the session ended, loadMedia finds no client and sends nothing.
        assertEquals(1, device.messages.size());
    }
}
