/*
 * Defines callbacks for video renderer events, each with an empty default so implementers override
 * only what they need. ListenerDispatcher pairs a listener with a Handler and delivers events by
 * posting Runnable notifiers to that handler.
 */
package app.video.events;

import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface VideoRendererEventListener {

    public static final class ListenerDispatcher {
        public final Handler handler;
        public final VideoRendererEventListener listener;
        public ListenerDispatcher(Handler handler, VideoRendererEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public final void dispatchVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // With a null listener nothing is posted. With a listener set, the handler must be
            // non-null or post throws NullPointerException.
            if (this.listener != null) {
                // Posting rather than calling directly makes the callback run later on the
                // handler's thread, after this method has returned.
                this.handler.post(new VideoSizeChangedNotifier(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
            }
        }
    }

    /**
     * Because of the empty defaults, an event the implementer does not override is silently
     * dropped.
     */
    default void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void onDroppedFrames(int droppedFrameCount, long elapsedMs) {
    }

    default void onRenderedFirstFrame(Surface surface) {
    }

    default void onVideoDisabled(DecoderCounters decoderStats) {
    }

    default void onVideoEnabled(DecoderCounters decoderStats) {
    }

    default void onVideoInputFormatChanged(Format format) {
    }

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
