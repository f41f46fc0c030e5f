/*
 * Robolectric tests of the cast binder wire format: which transaction codes each stub answers,
 * which code each proxy sends, and the order of the arguments in each parcel. call drives a local
 * binder the way a client would. Recorder stands in for the remote end of a proxy and keeps every
 * incoming parcel so that args can read it back after the calls. An unhandled code makes call
 * return null, which the tests use to mark the end of each stub's code range.
 */
package app.cast.session;

import static org.junit.Assert.*;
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
import android.os.Parcelable;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import binderutil.ParcelReaders;
import cast.media.CastDeviceSession;
import cast.media.MediaRouterCallbackProxy;
import cast.media.MediaRouterStubImpl;
import cast.media.MessageDispatchRunnable;
import cast.media.ParcelUtils;
import castdevice.CastReceiver;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaNotificationService;
import dynamic.wrapper.WrappedObject;
import holder.ServiceHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class CastWireTest {
    /**
     * Prefix of every descriptor that Recorder.args checks; each call supplies the interface's
     * tail.
     */
    private static final String FRAMEWORK = "com.google.android.gms.cast.framework.";
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Calls binder in process with args (String, Integer, Parcelable or IBinder); null when the code is not handled. */
    static Parcel call(IBinder binder, int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token is taken from the binder itself, so it always matches whatever descriptor that
        // binder reports.
        data.writeInterfaceToken(binder.getInterfaceDescriptor());
        for (Object arg : args) {
            if (arg instanceof String) {
                data.writeString((String) arg);
            } else if (arg instanceof Integer) {
                data.writeInt((Integer) arg);
            } else if (arg instanceof Parcelable) {
                ParcelUtils.writeParcelable(data, (Parcelable) arg);
            } else {
                // Anything else is cast to IBinder: a null argument matches no instanceof test and
                // is written as a null binder, while any other type throws ClassCastException.
                data.writeStrongBinder((IBinder) arg);
            }
        }
        // A local binder's transact returns false for codes its onTransact rejects, and call turns
        // that into null.
        if (!binder.transact(code, data, reply, 0)) {
            return null;
        }
        // Rethrows any exception the stub wrote and leaves the position at the first result, so
        // callers can read results right away.
        reply.readException();
        return reply;
    }

    /** A remote side that records each call's code and data and answers with answer (an int or a binder). */
    static final class Recorder extends Binder {
        final List<Integer> codes = new ArrayList<>();
        final List<Parcel> data = new ArrayList<>();
        /**
         * Starts as the int 0. Set it to an IBinder for calls that return a binder; any other type
         * fails the Integer cast.
         */
        Object answer = 0;

        @Override
        protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
            codes.add(code);
            // The bytes are copied so that each recorded call keeps its own parcel, readable from
            // the start later and independent of the caller's data parcel.
            Parcel copy = Parcel.obtain();
            copy.appendFrom(in, 0, in.dataSize());
            copy.setDataPosition(0);
            data.add(copy);
            // Without a reply parcel there is nowhere to answer, so only the call is recorded.
            if (reply != null) {
                reply.writeNoException();
                if (answer instanceof IBinder) {
                    reply.writeStrongBinder((IBinder) answer);
                } else {
                    reply.writeInt((Integer) answer);
                }
            }
            // Every code is accepted, so no proxy call ever meets an unhandled transaction.
            return true;
        }

        /**
         * Checks the recorded call's token against FRAMEWORK plus descriptor and returns the
         * parcel positioned at its first argument.
         */
        Parcel args(int call, String descriptor) {
            Parcel p = data.get(call);
            p.enforceInterface(FRAMEWORK + descriptor);
            return p;
        }
    }

    @Test
    public void castOptionsReadBackThroughCastOptionsCreator() {
        CastOptions config = new CastOptions("CC1AD845", Arrays.asList("urn:x-cast:a", "urn:x-cast:b"),
                true, new LaunchOptions(), false, new CastMediaOptions(), true, 0.25, false);
        Parcel p = Parcel.obtain();
        config.writeToParcel(p, 0);
        p.setDataPosition(0);
        CastOptions read = CastOptions.CREATOR.createFromParcel(p);
        assertEquals("CC1AD845", read.applicationId);
        assertEquals(Arrays.asList("urn:x-cast:a", "urn:x-cast:b"), read.getSupportedNamespaces());
        // The expected list holds reconnection true, resume false, debug logging true, lock screen
        // false and step 0.25: the constructor's arguments in a different order.
        assertEquals(Arrays.asList(true, false, true, false, 0.25), Arrays.asList(read.enableReconnection,
                read.resumeSavedSession, read.enableDebugLogging, read.enableLockScreen, read.volumeStep));
        assertTrue(read.launchOptions instanceof LaunchOptions && read.castMediaOptions instanceof CastMediaOptions);
        // Position equals size, so the reader consumed exactly the bytes that were written.
        assertEquals(p.dataSize(), p.dataPosition());

        // A field of an unknown id is skipped; absent fields keep their defaults.
        p = Parcel.obtain();
        int start = SafeParcelWriter.beginHeader(p, 20293);
        SafeParcelWriter.writeString(p, 42, "from a later version");
        SafeParcelWriter.writeBoolean(p, 6, true);
        SafeParcelWriter.finishHeader(p, start);
        p.setDataPosition(0);
        read = CastOptions.CREATOR.createFromParcel(p);
        // Only id 6 was present, so only resumeSavedSession differs from an empty read.
        assertTrue(read.resumeSavedSession);
        assertEquals("", read.applicationId);
        assertTrue(read.getSupportedNamespaces().isEmpty());
        assertNull(read.castMediaOptions);
    }

    @Test
    public void appVisibilityListenerMovesServiceInAndOutOfForeground() throws Exception {
        // setupService creates the service, so shadowOf can report its foreground state.
        MediaNotificationService service = Robolectric.setupService(MediaNotificationService.class);
        service.notification = new Notification.Builder(app(), "media").build();
        AppVisibilityListenerStub listener = new AppVisibilityListenerStub(new ServiceHolder(service));
        // Code 3 takes no arguments and puts the service in the foreground with the notification
        // set above.
        call(listener, 3);
        assertSame(service.notification, shadowOf(service).getLastForegroundNotification());
        assertFalse(shadowOf(service).isForegroundStopped());
        call(listener, 2);
        assertTrue(shadowOf(service).isForegroundStopped());
        // Code 4 answers 12451009, the same int the session proxy, provider stub and connection
        // controller return for codes 6, 4 and 5.
        assertEquals(12451009, call(listener, 4).readInt());
        // Code 5 is past the last code this stub handles.
        assertNull(call(listener, 5));
    }

    @Test
    public void proxiesWriteTheirCodesAndArgumentsInOrder() throws Exception {
        Recorder remote = new Recorder();
        // Every proxy below shares this Recorder, so args indexes and remote.codes count calls
        // across all of them: 0 to 2 CastSessionProxy, 3 to 6 CastSessionBinderProxy, 7
        // ReconnectionServiceProxy, 8 DiscoveryManagerProxy, 9 MediaRouterCallbackProxy.
        CastSessionProxy session = new CastSessionProxy(remote);
        session.notifyStarted(new ApplicationMetadata(), "session-1", "ready", true);
        session.notifyStateChanged(true);
        session.setErrorCode(2005);
        Parcel started = remote.args(0, "ICastSession");
        // The leading 1 marks a non-null ApplicationMetadata. validateObjectHeader reads its
        // header and returns where the object ends, so the next reads start at sessionId.
        assertEquals(1, started.readInt());
        started.setDataPosition(SafeParcelReader.validateObjectHeader(started));
        assertEquals(Arrays.asList("session-1", "ready", 1), Arrays.asList(started.readString(), started.readString(), started.readInt()));
        Parcel changed = remote.args(1, "ICastSession");
        // notifyStateChanged(true) writes 1 for the flag and then a 0.
        assertEquals(Arrays.asList(1, 0), Arrays.asList(changed.readInt(), changed.readInt()));
        assertEquals(2005, remote.args(2, "ICastSession").readInt());

        CastSessionBinderProxy binder = new CastSessionBinderProxy(remote);
        remote.answer = 3;
        // A reply of 3 reads back as true.
        assertTrue(binder.isConnected());
        binder.setState(7);
        binder.notifyStopped();
        WrappedObject<String> controller = new WrappedObject<>("controller");
        remote.answer = controller;
        assertSame(controller, binder.getController());
        assertEquals(7, remote.args(4, "ISession").readInt());
        // setState sent its argument 7, while notifyStopped takes no argument yet sends the int 8.
        assertEquals(8, remote.args(5, "ISession").readInt());

        remote.answer = 2;
        assertEquals(2, new ReconnectionServiceProxy(remote).onStartCommand(new Intent("start"), 1, 5));
        Parcel start = remote.args(7, "IReconnectionService");
        // The 1 marks a non-null Intent, and flags 1 and start id 5 follow the intent's body.
        assertEquals(1, start.readInt());
        assertEquals("start", Intent.CREATOR.createFromParcel(start).getAction());
        assertEquals(Arrays.asList(1, 5), Arrays.asList(start.readInt(), start.readInt()));

        remote.answer = controller;
        assertSame(controller, new DiscoveryManagerProxy(remote).getDiscoveryHandle());
        new MediaRouterCallbackProxy(remote).onRouteDisconnected("route-1", new Bundle(), 3);
        Parcel disconnected = remote.args(9, "internal.IMediaRouterCallback");
        assertEquals("route-1", disconnected.readString());
        assertEquals(1, disconnected.readInt());
        // Reading the Bundle moves the position past it, so the next int is the trailing 3.
        Bundle.CREATOR.createFromParcel(disconnected);
        assertEquals(3, disconnected.readInt());
        // The codes per call, in order: notifyStarted 4, notifyStateChanged 6, setErrorCode 2,
        // isConnected 5, setState 13, notifyStopped 15, getController 1, onStartCommand 2,
        // getDiscoveryHandle 5, onRouteDisconnected 6.
        assertEquals(Arrays.asList(4, 6, 2, 5, 13, 15, 1, 2, 5, 6), remote.codes);
    }

    @Test
    public void sessionProxyAndProviderStubsDispatchTheirCodes() throws Exception {
        List<String> calls = new ArrayList<>();
        Session session = new Session(app(), "category", "session-1") {
            public void start(Bundle extras) { calls.add("start " + extras.getString("k")); }
            public void resume(Bundle extras) { calls.add("resume " + extras.getString("k")); }
            public void end(boolean stopCasting) { calls.add("end " + stopCasting); }
            public void onResuming(Bundle extras) { calls.add("onResuming " + extras.getString("k")); }
        };
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // Codes 8, 2 and 3 each carry the Bundle and reach onResuming, start and resume in that
        // order.
        for (int code : new int[] {8, 2, 3}) {
            call(session.proxy, code, extras);
        }
        // Code 4 carries an int, and the 2 arrives at end as true.
        call(session.proxy, 4, 2);
        assertEquals(Arrays.asList("onResuming v", "start v", "resume v", "end true"), calls);
        // Code 1 returns the session itself, wrapped as an object wrapper.
        assertSame(session, WrappedObject.unwrap(ParcelReaders.readObjectWrapper(call(session.proxy, 1))));
        // Code 5 answers the long 0 and code 6 the int 12451009; code 9 is unhandled.
        assertEquals(0L, call(session.proxy, 5).readLong());
        assertEquals(12451009, call(session.proxy, 6).readInt());
        assertNull(call(session.proxy, 9));

        SessionProvider provider = new SessionProvider(app(), "CC1AD845") {
            // createSession gives null for "none", which code 1 passes on as a null binder.
            public Session createSession(String sessionId) { return "none".equals(sessionId) ? null : session; }
            public boolean isSessionRecoverable() { return true; }
        };
        // Code 1 with a session id returns the binder of that session's proxy wrapper.
        assertSame(session.getProxyWrapper(), call(provider.stub, 1, "s").readStrongBinder());
        assertNull(call(provider.stub, 1, "none").readStrongBinder());
        // Code 2 answers isSessionRecoverable as 1, and code 3 returns the string passed to the
        // constructor.
        assertEquals(1, call(provider.stub, 2).readInt());
        assertEquals("CC1AD845", call(provider.stub, 3).readString());
        assertEquals(12451009, call(provider.stub, 4).readInt());
        assertNull(call(provider.stub, 5));
    }

    @Test
    public void connectionControllerSubmitsOnlyWhenTheSessionHasAClient() throws Exception {
        CastReceiver device = new CastReceiver("tv");
        CastSession session = new CastSession(app(), "category", "s", device);
        CastSession.ConnectionControllerImpl controller = session.new ConnectionControllerImpl();
        // The session has no client before start, so code 1 sends nothing.
        call(controller, 1, "CC1AD845", "session-9");
        assertTrue(device.messages.isEmpty());
        session.start(null);
        call(controller, 1, "CC1AD845", "session-9");
        // After start(null), codes 1, 2 and 3 send JOIN, LAUNCH and STOP, checked below by their
        // index in device.messages.
        call(controller, 2, "CC1AD845", new LaunchOptions());
        call(controller, 3, "session-9");
        JSONObject join = new JSONObject(device.messages.get(0).json);
        assertEquals(Arrays.asList("JOIN", "CC1AD845", "session-9"),
                Arrays.asList(join.get("type"), join.get("appId"), join.get("sessionId")));
        assertEquals("LAUNCH", new JSONObject(device.messages.get(1).json).get("type"));
        assertEquals("STOP", new JSONObject(device.messages.get(2).json).get("type"));
        assertEquals(12451009, call(controller, 5).readInt());
        assertNull(call(controller, 6));
        // Code 4, given an error code, clears the session's client.
        call(controller, 4, 2005);
        assertNull(session.client);
    }

    @Test
    public void mediaRouterStubDrivesTheMediaRouter() throws Exception {
        MediaRouter router = MediaRouter.getInstance(app());
        Bundle extras = new Bundle();
        extras.putString("k", "tv extras");
        IntentFilter filter = new IntentFilter();
        filter.addCategory("category");
        // The provider publishes one route named TV, with the "category" control filter and the
        // extras that code 8 must return.
        router.addProvider(new MediaRouteProvider(app()) {
            { setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(new MediaRouteDescriptor.Builder("tv", "TV")
                    .addControlFilter(filter).setExtras(extras).build()).build()); }
            public RouteController onCreateRouteController(String routeId) { return new RouteController() { }; }
        });
        // Idling lets the router take in the provider's descriptor before its routes are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The route's id is looked up from the router by name and used for every later route call.
        String tv = router.getRoutes().stream().filter(route -> route.getName().equals("TV")).findFirst().get().getId();
        MediaRouterStubImpl stub = new MediaRouterStubImpl(router);
        Bundle selector = new MediaRouteSelector.Builder().addControlCategory("category").build().asBundle();
        Recorder remote = new Recorder();
        call(stub, 1, selector, remote);
        call(stub, 2, selector, 0);
        // Code 4 answers 1 here, because a route matching the selector is present.
        assertEquals(1, call(stub, 4, selector, 0).readInt());
        // Code 5 selects tv; the selection takes effect once the looper idles.
        call(stub, 5, tv);
        shadowOf(Looper.getMainLooper()).idle();
        // Code 9 returns the selected route's id, and code 7 answers 0 while tv is selected.
        assertEquals(tv, call(stub, 9).readString());
        assertEquals(0, call(stub, 7).readInt());
        assertEquals("tv extras", ParcelUtils.createParcelable(call(stub, 8, tv), Bundle.CREATOR).getString("k"));
        // Removed, the callback hears neither the selection of the default route nor tv's unselection (6).
        call(stub, 3, selector);
        call(stub, 6);
        shadowOf(Looper.getMainLooper()).idle();
        // After code 6, code 7 answers 1.
        assertEquals(1, call(stub, 7).readInt());
        // The only code the callback heard while it was registered is 4.
        assertEquals(Arrays.asList(4), remote.codes);
        // Code 11 clears every registered callback.
        call(stub, 11);
        assertTrue(stub.callbacks.isEmpty());
    }

    @Test
    public void messageDispatchReachesOnlyTheNamespaceListener() {
        // The runnables are run directly on the test thread, so no looper idling is needed.
        CastDeviceSession device = new CastDeviceSession(Looper.getMainLooper(), event -> { }, null);
        List<String> received = new ArrayList<>();
        device.namespaceListeners.put("urn:x-cast:a", received::add);
        new MessageDispatchRunnable(device, "urn:x-cast:a", "{\"n\":1}").run();
        // A namespace with no listener is dropped without error.
        new MessageDispatchRunnable(device, "urn:x-cast:b", "{\"n\":2}").run();
        assertEquals(Arrays.asList("{\"n\":1}"), received);
    }
}
