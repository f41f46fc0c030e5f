/*
 * Captures a dropped-frame count and the elapsed time it covers, and passes both to the
 * dispatcher's listener when a Handler runs it.
 */
package app.video.events;

import app.video.events.VideoRendererEventListener.ListenerDispatcher;

public final class DroppedFramesNotifier implements Runnable {
    public final ListenerDispatcher dispatcher;
    public final int droppedFrameCount;
    public final long elapsedMs;

    public DroppedFramesNotifier(ListenerDispatcher dispatcher, int droppedFrameCount, long elapsedMs) {
        this.dispatcher = dispatcher;
        this.droppedFrameCount = droppedFrameCount;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        // Like the other notifiers, this calls the listener without a null check.
        this.dispatcher.listener.onDroppedFrames(this.droppedFrameCount, this.elapsedMs);
    }
}
