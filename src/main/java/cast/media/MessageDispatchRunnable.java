/*
 * Delivers one message to the listener registered for its namespace on the owning session. The
 * listener is looked up under the lock on the session's namespaceListeners map. A message whose
 * namespace has no listener is logged and dropped.
 */
package cast.media;

import com.google.android.gms.cast.CastDevice;

import com.google.android.gms.cast.Cast;

public final class MessageDispatchRunnable implements Runnable {
    public final CastDeviceSession owner;
    public final String namespace;
    public final String message;

    public MessageDispatchRunnable(CastDeviceSession owner, String namespace, String message) {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        Cast.MessageReceivedCallback listener;

        synchronized (owner.namespaceListeners) {
            // The lock covers only the lookup. The listener then runs outside it, so a listener
            // that itself synchronizes on this map cannot deadlock with this thread.
            listener = owner.namespaceListeners.get(namespace);
        }

        if (listener != null) {
            CastDevice castDevice = owner.castDevice;
            listener.onMessageReceived(message);


        } else {
            CastDeviceSession.LOGGER.log("Discarded message for unknown namespace '%s'", new Object[] {namespace});
        }
    }
}
