/*
 * Carries one route event type and passes it to the owning session's state machine when run, so a
 * handler can run it later on its own thread.
 */
package cast.media;

public final class MediaRouteRunnable implements Runnable {
    public final CastDeviceSession owner;
    public final int eventType;

    public MediaRouteRunnable(CastDeviceSession owner,
                                         int eventType) {
        this.owner = owner;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        owner.stateMachine.onEvent(eventType);
    }
}
