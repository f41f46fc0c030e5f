/*
 * Checks RequestTracker, which holds one current request id with its callback and a timeout in
 * milliseconds. Starting a new request replaces the old one and reports it, completion is accepted
 * only for the current id, and a request left open finishes with the timeout status. The
 * Robolectric main-looper clock drives the timeout.
 */
package cast.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTrackerTest {
    /**
     * Each callback appends a line here, so the tests can compare the exact order of events.
     */
    private final List<String> events = new ArrayList<>();

    private RequestCallback callback(String name) {
        return new RequestCallback() {
            @Override
            public void onRequestFinished(long requestId, int statusCode, Object data) {
                events.add(name + " finished " + requestId + " " + statusCode + " " + data);
            }

            @Override
            public void onRequestReplaced(long requestId) {
                events.add(name + " replaced " + requestId);
            }
        };
    }

    @Test
    public void completesTheCurrentRequestOnlyAndReportsAReplacedOne() {
        RequestTracker tracker = new RequestTracker(1000L);
        tracker.startRequest(1L, callback("a"));
        tracker.startRequest(2L, callback("b"));
        // Request 1 was replaced by request 2, so its completion is refused and no finished event
        // is recorded for it.
        assertFalse(tracker.completeRequest(1L, 0, "stale"));
        assertTrue(tracker.completeRequest(2L, 0, "done"));
        assertFalse(tracker.isCurrentRequest(2L));
        // Idling past the 1000 ms timeout checks that a completed request does not also time out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("a replaced 1", "b finished 2 0 done"), events);
    }

    @Test
    public void timesOutWithStatus15() {
        RequestTracker tracker = new RequestTracker(1000L);
        tracker.startRequest(7L, callback("a"));
        // At 999 ms the request is still current; the last millisecond fires the timeout, which
        // finishes it with status 15 and null data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(tracker.isCurrentRequest(7L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(tracker.isCurrentRequest(7L));
        assertEquals(List.of("a finished 7 15 null"), events);
    }
}
