/*
 * Holds one video size report for delivery on another thread. The constructor captures the four
 * values once, and run passes them unchanged to the listener. dispatcher.listener is read when run
 * executes, not when the notifier is built.
 */
package app.video.events;

import app.video.events.VideoRendererEventListener.ListenerDispatcher;

/**
 * Posted to the dispatcher's handler so onVideoSizeChanged runs on that handler's thread, using the
 * size values captured when this was created.
 */
public final class VideoSizeChangedNotifier implements Runnable {
    public final ListenerDispatcher dispatcher;
    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;

    public VideoSizeChangedNotifier(ListenerDispatcher dispatcher, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.dispatcher = dispatcher;
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override
    public final void run() {
        // Nothing marks the report as delivered, so each call to run repeats it.
        this.dispatcher.listener.onVideoSizeChanged(this.width, this.height, this.unappliedRotationDegrees, this.pixelWidthHeightRatio);
    }
}
