/*
 * Checks that ListenerDispatcher posts video-size events to the given Handler rather than calling
 * the listener inline, and that it posts nothing when the listener is null.
 */
package app.video.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import app.video.events.VideoRendererEventListener.ListenerDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerDispatcherTest {
    @Test
    public void postsVideoSizeChangedToTheHandlerAndNothingWithoutListener() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Floats, so width, height, rotation and ratio can be compared in one array assertion.
        float[] got = new float[4];
        VideoRendererEventListener listener = new VideoRendererEventListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int rotation, float ratio) {
                got[0] = width;
                got[1] = height;
                got[2] = rotation;
                got[3] = ratio;
            }
        };
        new ListenerDispatcher(handler, listener).dispatchVideoSizeChanged(640, 360, 90, 1.5f);
        // Still all zero right after the dispatch, which shows the call was posted rather than
        // run.
        assertArrayEquals(new float[4], got, 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new float[]{640, 360, 90, 1.5f}, got, 0f);

        new ListenerDispatcher(handler, null).dispatchVideoSizeChanged(1, 1, 0, 1f);
        // An idle main looper after the dispatch shows that no message was queued for a null
        // listener.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
