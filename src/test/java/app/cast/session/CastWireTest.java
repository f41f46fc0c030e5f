package app.cast.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import castapi.AppMetadata;
import castdevice.CastReceiver;
import castmedia.CastMediaOptions;
import cast.media.CastDeviceSession;
import cast.media.MediaRouterCallbackProxy;
import cast.media.MediaRouterStubImpl;
import cast.media.MessageDispatchRunnable;
import cast.media.ParcelUtils;
import com.google.android.gms.cast.framework.media.MediaNotificationService;
import dynamic.wrapper.WrappedObject;
import holder.ServiceHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import launch.LaunchOptions;
import org.json.JSONObject;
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

    static final class RecordingSession extends SessionImpl {
        final List<String> calls = new ArrayList<>();

        RecordingSession() {
            super(RuntimeEnvironment.getApplication(), "category", "session-1");
        }

        @Override
        public void startWithExtras(Bundle extras) {
            calls.add("start " + extras.getString("k"));
        }

        @Override
        public void resumeWithExtras(Bundle extras) {
            calls.add("resume " + extras.getString("k"));
        }

        @Override
        public void endSession(boolean stopCasting) {
            calls.add("end " + stopCasting);
        }

        @Override
        public void prepareStart(Bundle extras) {
            calls.add("prepareStart " + extras.getString("k"));
        }

        @Override
        public long getSessionTime() {
            return 42L;
        }
    }

    @Test
    public void sessionProxyAndProviderStubsDispatchTheirCodes() throws Exception {
        RecordingSession session = new RecordingSession();
        String proxy = FRAMEWORK + "ISessionProxy";
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        for (int code : new int[] {7, 2, 3}) {
            call(session.proxy, proxy, code, p -> ParcelUtils.writeParcelable(p, extras));
        }
        call(session.proxy, proxy, 4, p -> p.writeInt(2));
        assertEquals(Arrays.asList("prepareStart v", "start v", "resume v", "end true"), session.calls);
        assertSame(session, WrappedObject.unwrap(binderutil.ParcelReaders.readObjectWrapper(call(session.proxy, proxy, 1, p -> { }))));
        assertEquals(42L, call(session.proxy, proxy, 5, p -> { }).readLong());
        assertEquals(12451009, call(session.proxy, proxy, 6, p -> { }).readInt());
        assertNull(call(session.proxy, proxy, 9, p -> { }));

        SessionProvider provider = new SessionProvider(RuntimeEnvironment.getApplication(), "CC1AD845") {
            @Override
            public SessionImpl createSession(String sessionId) {
                return "none".equals(sessionId) ? null : session;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        };
        String providerDescriptor = FRAMEWORK + "ISessionProvider";
        assertSame(session.getProxyWrapper(), call(provider.stub, providerDescriptor, 1, p -> p.writeString("s")).readStrongBinder());
        assertNull(call(provider.stub, providerDescriptor, 1, p -> p.writeString("none")).readStrongBinder());
        assertEquals(1, call(provider.stub, providerDescriptor, 2, p -> { }).readInt());
        assertEquals("CC1AD845", call(provider.stub, providerDescriptor, 3, p -> { }).readString());
        assertEquals(12451009, call(provider.stub, providerDescriptor, 4, p -> { }).readInt());
        assertNull(call(provider.stub, providerDescriptor, 5, p -> { }));
    }

    @Test
    public void connectionControllerSubmitsOnlyWhenTheSessionHasAClient() throws Exception {
        CastReceiver device = new CastReceiver("tv");
        CastSessionImpl session = new CastSessionImpl(RuntimeEnvironment.getApplication(), "category", "s", device);
        CastSessionImpl.ConnectionControllerImpl controller = session.new ConnectionControllerImpl();
        String descriptor = FRAMEWORK + "ICastConnectionController";
        call(controller, descriptor, 1, p -> { p.writeString("CC1AD845"); p.writeString("session-9"); });
        assertTrue(device.messages.isEmpty());
        session.startWithExtras(null);
        call(controller, descriptor, 1, p -> { p.writeString("CC1AD845"); p.writeString("session-9"); });
        call(controller, descriptor, 3, p -> p.writeString("session-9"));
        JSONObject join = new JSONObject(device.messages.get(0).json);
        assertEquals("JOIN", join.getString("type"));
        assertEquals("CC1AD845", join.getString("appId"));
        assertEquals("session-9", join.getString("sessionId"));
        assertEquals("STOP", new JSONObject(device.messages.get(1).json).getString("type"));
        assertEquals(12451009, call(controller, descriptor, 5, p -> { }).readInt());
        assertNull(call(controller, descriptor, 6, p -> { }));
        call(controller, descriptor, 4, p -> p.writeInt(2005));
        assertNull(session.client);
    }

    @Test
    public void mediaRouterStubDrivesTheMediaRouter() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MediaRouter router = MediaRouter.getInstance(app);
        Bundle extras = new Bundle();
        extras.putString("k", "tv extras");
        IntentFilter filter = new IntentFilter();
        filter.addCategory("category");
        router.addProvider(new MediaRouteProvider(app) {
            {
                setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(new MediaRouteDescriptor.Builder("tv", "TV")
                        .addControlFilter(filter).setExtras(extras).build()).build());
            }

            @Override
            public RouteController onCreateRouteController(String routeId) {
                return new RouteController() { };
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        String tv = router.getRoutes().get(1).getId();
        MediaRouterStubImpl stub = new MediaRouterStubImpl(router);
        String descriptor = FRAMEWORK + "internal.IMediaRouter";
        Bundle selector = new MediaRouteSelector.Builder().addControlCategory("category").build().asBundle();
        Recorder remote = new Recorder();
        call(stub, descriptor, 1, p -> { ParcelUtils.writeParcelable(p, selector); p.writeStrongBinder(remote); });
        call(stub, descriptor, 2, p -> { ParcelUtils.writeParcelable(p, selector); p.writeInt(0); });
        assertEquals(1, call(stub, descriptor, 4, p -> { ParcelUtils.writeParcelable(p, selector); p.writeInt(0); }).readInt());
        call(stub, descriptor, 5, p -> p.writeString(tv));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tv, call(stub, descriptor, 9, p -> { }).readString());
        assertEquals(0, call(stub, descriptor, 7, p -> { }).readInt());
        assertTrue(remote.codes.contains(4));
        Parcel extrasReply = call(stub, descriptor, 8, p -> p.writeString(tv));
        assertEquals("tv extras", ParcelUtils.createParcelable(extrasReply, Bundle.CREATOR).getString("k"));
        call(stub, descriptor, 3, p -> ParcelUtils.writeParcelable(p, selector));
        call(stub, descriptor, 6, p -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, call(stub, descriptor, 7, p -> { }).readInt());
        assertEquals(router.getDefaultRoute().getId(), call(stub, descriptor, 9, p -> { }).readString());
        assertTrue(remote.codes.contains(4) && !remote.codes.contains(6));
        call(stub, descriptor, 11, p -> { });
        assertTrue(stub.callbacks.isEmpty());
    }

    @Test
    public void messageDispatchReachesOnlyTheNamespaceListener() {
        CastDeviceSession device = new CastDeviceSession(Looper.getMainLooper(), event -> { }, null);
        List<String> received = new ArrayList<>();
        device.namespaceListeners.put("urn:x-cast:a", received::add);
        new MessageDispatchRunnable(device, "urn:x-cast:a", "{\"n\":1}").run();
        new MessageDispatchRunnable(device, "urn:x-cast:b", "{\"n\":2}").run();
        assertEquals(Arrays.asList("{\"n\":1}"), received);
    }
}
