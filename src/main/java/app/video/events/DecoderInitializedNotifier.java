/*
 * Captures one decoder-initialized event, with its decoder name, timestamp and duration, so it can
 * be posted to a Handler and delivered to the dispatcher's listener when run.
 */
package app.video.events;

import app.video.events.VideoRendererEventListener.ListenerDispatcher;

public final class DecoderInitializedNotifier implements Runnable {
    public final ListenerDispatcher dispatcher;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    public DecoderInitializedNotifier(ListenerDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public final void run() {
        // The listener is not checked for null here, so whoever posts this must make sure the
        // dispatcher has a listener, as dispatchVideoSizeChanged does for its own event.
        this.dispatcher.listener.onDecoderInitialized(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
    }
}
