package app.cast.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import castapi.AppMetadata;
import castmedia.CastMediaOptions;
import cast.media.MediaRouterCallbackProxy;
import com.google.android.gms.cast.framework.media.MediaNotificationService;
import dynamic.wrapper.WrappedObject;
import holder.ServiceHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import launch.LaunchOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parcelfields.FieldReader;
import safeparcel.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class CastWireTest {
    private static final String FRAMEWORK = "com.google.android.gms.cast.framework.";

    /** Sends code with args to binder in process; null when the binder does not handle the code. */
    static Parcel call(IBinder binder, String descriptor, int code, Consumer<Parcel> args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        args.accept(data);
        boolean handled = binder.transact(code, data, reply, 0);
        if (!handled) {
            return null;
        }
        reply.readException();
        return reply;
    }

    /** A remote side that records each call's code and data and answers with answer (an int or a binder). */
    static final class Recorder extends Binder {
        final List<Integer> codes = new ArrayList<>();
        final List<Parcel> data = new ArrayList<>();
        Object answer = 0;

        @Override
        protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
            codes.add(code);
            Parcel copy = Parcel.obtain();
            copy.appendFrom(in, 0, in.dataSize());
            copy.setDataPosition(0);
            data.add(copy);
            if (reply != null) {
                reply.writeNoException();
                if (answer instanceof IBinder) {
                    reply.writeStrongBinder((IBinder) answer);
                } else {
                    reply.writeInt((Integer) answer);
                }
            }
            return true;
        }

        Parcel args(int call, String descriptor) {
            Parcel p = data.get(call);
            p.enforceInterface(descriptor);
            return p;
        }
    }

    @Test
    public void sessionConfigReadsBackThroughCastOptionsCreator() {
        SessionConfig config = new SessionConfig("CC1AD845", Arrays.asList("urn:x-cast:a", "urn:x-cast:b"),
                true, new LaunchOptions(), false, new CastMediaOptions(), true, 0.25, false);
        Parcel p = Parcel.obtain();
        config.writeToParcel(p, 0);
        p.setDataPosition(0);
        SessionConfig read = SessionConfig.CREATOR.createFromParcel(p);
        assertEquals("CC1AD845", read.applicationId);
        assertEquals(Arrays.asList("urn:x-cast:a", "urn:x-cast:b"), read.getSupportedNamespaces());
        assertTrue(read.enableReconnection);
        assertFalse(read.resumeSavedSession);
        assertTrue(read.enableDebugLogging);
        assertFalse(read.enableLockScreen);
        assertEquals(0.25, read.volumeStep, 0);
        assertTrue(read.launchOptions instanceof LaunchOptions);
        assertTrue(read.castMediaOptions instanceof CastMediaOptions);
        assertEquals(p.dataSize(), p.dataPosition());

        // A field of an unknown id is skipped; absent fields keep their defaults.
        Parcel q = Parcel.obtain();
        int start = ParcelWriter.beginHeader(q, 20293);
        ParcelWriter.writeString(q, 42, "from a later version");
        ParcelWriter.writeBoolean(q, 6, true);
        ParcelWriter.finishHeader(q, start);
        q.setDataPosition(0);
        SessionConfig partial = SessionConfig.CREATOR.createFromParcel(q);
        assertTrue(partial.resumeSavedSession);
        assertEquals("", partial.applicationId);
        assertTrue(partial.getSupportedNamespaces().isEmpty());
        assertNull(partial.castMediaOptions);
    }

    @Test
    public void appVisibilityListenerMovesServiceInAndOutOfForeground() throws Exception {
        MediaNotificationService service = Robolectric.setupService(MediaNotificationService.class);
        service.E = new Notification.Builder(RuntimeEnvironment.getApplication(), "media").build();
        AppVisibilityListenerStub listener = new AppVisibilityListenerStub(new ServiceHolder(service));
        String descriptor = FRAMEWORK + "IAppVisibilityListener";
        call(listener, descriptor, 3, p -> { });
        assertSame(service.E, shadowOf(service).getLastForegroundNotification());
        assertFalse(shadowOf(service).isForegroundStopped());
        call(listener, descriptor, 2, p -> { });
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(12451009, call(listener, descriptor, 4, p -> { }).readInt());
        assertNull(call(listener, descriptor, 5, p -> { }));
    }

    @Test
    public void proxiesWriteTheirCodesAndArgumentsInOrder() throws Exception {
        Recorder remote = new Recorder();
        CastSessionProxy session = new CastSessionProxy(remote);
        session.notifyStarted(new AppMetadata(), "session-1", "ready", true);
        session.notifyStateChanged(true);
        session.setErrorCode(2005);
        Parcel started = remote.args(0, FRAMEWORK + "ICastSession");
        assertEquals(1, started.readInt());
        started.setDataPosition(FieldReader.readHeader(started));
        assertEquals("session-1", started.readString());
        assertEquals("ready", started.readString());
        assertEquals(1, started.readInt());
        Parcel changed = remote.args(1, FRAMEWORK + "ICastSession");
        assertEquals(1, changed.readInt());
        assertEquals(0, changed.readInt());
        assertEquals(2005, remote.args(2, FRAMEWORK + "ICastSession").readInt());

        CastSessionBinderProxy binder = new CastSessionBinderProxy(remote);
        remote.answer = 3;
        assertTrue(binder.isConnected());
        binder.setState(7);
        binder.notifyStopped();
        WrappedObject<String> controller = new WrappedObject<>("controller");
        remote.answer = controller;
        assertSame(controller, binder.getController());
        assertEquals(7, remote.args(4, FRAMEWORK + "ISession").readInt());
        assertEquals(8, remote.args(5, FRAMEWORK + "ISession").readInt());

        ReconnectionServiceProxy reconnection = new ReconnectionServiceProxy(remote);
        remote.answer = 2;
        assertEquals(2, reconnection.onStartCommand(new Intent("start"), 1, 5));
        reconnection.onDestroy();
        Parcel start = remote.args(7, FRAMEWORK + "IReconnectionService");
        assertEquals(1, start.readInt());
        assertEquals("start", Intent.CREATOR.createFromParcel(start).getAction());
        assertEquals(1, start.readInt());
        assertEquals(5, start.readInt());

        remote.answer = controller;
        assertSame(controller, new DiscoveryManagerProxy(remote).getDiscoveryHandle());
        new MediaRouterCallbackProxy(remote).onRouteDisconnected("route-1", new Bundle(), 3);
        Parcel disconnected = remote.args(10, FRAMEWORK + "internal.IMediaRouterCallback");
        assertEquals("route-1", disconnected.readString());
        assertEquals(1, disconnected.readInt());
        Bundle.CREATOR.createFromParcel(disconnected);
        assertEquals(3, disconnected.readInt());
        assertEquals(Arrays.asList(4, 6, 2, 5, 13, 15, 1, 2, 4, 5, 6), remote.codes);
    }
}
