// Stand-in for the Cast framework's client of one device: its looper, the listener of its
// connection events, the message listeners by namespace, and the device.
package cast.media;

import android.os.Looper;

import com.google.android.gms.cast.CastDevice;

import com.google.android.gms.cast.Cast;

import java.util.HashMap;
import java.util.Map;

public class CastDeviceSession {
    public static final Logger LOGGER = new Logger("CastClientImpl");
    public final Looper looper;
    public final StateMachine stateMachine;
    public final Map<String, Cast.MessageReceivedCallback> namespaceListeners = new HashMap<>();
    public final CastDevice castDevice;

    public CastDeviceSession(Looper looper, StateMachine stateMachine, CastDevice castDevice) {
        this.looper = looper;
        this.stateMachine = stateMachine;
        this.castDevice = castDevice;
    }

    /** Receives the session's connection events by code. */
    public interface StateMachine {
        void onEvent(int event);
    }
}
