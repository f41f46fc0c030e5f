/*
 * Serves the media router binder. onTransact decodes each numbered call and runs it against the
 * MediaRouterStubImpl subclass's MediaRouter and its callbacks map, which groups callback adapters
 * by MediaRouteSelector. Code 1 only stores an adapter; code 2 attaches the stored adapters to the
 * router with flags, code 3 detaches them, and code 11 detaches them all and clears the map. The
 * other codes check availability, select routes, and report the selected route, whether the
 * default is selected, a route's extras and a fixed integer. Each handled code writes no-exception
 * before its reply and returns true.
 */
package cast.media;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Every case casts this to MediaRouterStubImpl, so any other subclass would fail with
 * ClassCastException on the first call.
 */
public abstract class MediaRouterStub extends BinderStub implements ICastCallbacks {

    public MediaRouterStub() {
        super("com.google.android.gms.cast.framework.internal.IMediaRouter");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Stays null unless code 8 finds a route with the requested id, in which case it holds
        // that route's extras.
        Bundle routeExtras = null;
        switch (code) {
            case 1:
                Bundle selectorBundle = ParcelUtils.createParcelable(data, Bundle.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                IMediaRouterCallback routerCallback = null;
                // A binder from this process is used directly; a remote binder is wrapped in
                // MediaRouterCallbackProxy, whose descriptor is the string queried here.
                if (callbackBinder != null) {
                    IInterface localCallback = callbackBinder.queryLocalInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
                    routerCallback = localCallback instanceof IMediaRouterCallback
                            ? (IMediaRouterCallback) localCallback
                            : new MediaRouterCallbackProxy(callbackBinder);
                }
                MediaRouterStubImpl registerImpl = (MediaRouterStubImpl)this;
                MediaRouteSelector selector = MediaRouteSelector.fromBundle(selectorBundle);
                // The first registration for a selector creates its set, and later ones add to the
                // same set, so one selector can hold several adapters.
                if (!registerImpl.callbacks.containsKey(selector)) {
                    registerImpl.callbacks.put(selector, new HashSet());
                }
                ((Set)registerImpl.callbacks.get(selector)).add(new MediaRouterCallbackAdapter(routerCallback));
                reply.writeNoException();
                return true;
            case 2:
                Bundle addSelectorBundle = ParcelUtils.createParcelable(data, Bundle.CREATOR);
                // The flags are passed unchanged to MediaRouter.addCallback for each adapter
                // stored under this selector.
                int callbackFlags = data.readInt();
                MediaRouterStubImpl addImpl = (MediaRouterStubImpl)this;
                selector = MediaRouteSelector.fromBundle(addSelectorBundle);
                Iterator callbacksToAdd = ((Set)addImpl.callbacks.get(selector)).iterator();
                while (callbacksToAdd.hasNext()) {
                    addImpl
                            .mediaRouter.addCallback(selector, ((MediaRouter.Callback)callbacksToAdd.next()), callbackFlags);
                }
                reply.writeNoException();
                return true;
            case 3:
                // Code 3 removes each adapter under the selector from the router but keeps them in
                // the map, so a later code 2 can attach them again.
                selector = MediaRouteSelector.fromBundle(ParcelUtils.createParcelable(data, Bundle.CREATOR));
                MediaRouterStubImpl removeImpl = (MediaRouterStubImpl)this;
                Iterator callbacksToRemove = ((Set)removeImpl.callbacks.get(selector)).iterator();
                while (callbacksToRemove.hasNext()) {
                    removeImpl
                            .mediaRouter.removeCallback(((MediaRouter.Callback)callbacksToRemove.next()));
                }
                reply.writeNoException();
                return true;
            // Code 4 replies 1 or 0 from the router's isRouteAvailable check on the selector and flags.
            case 4:
                Bundle availabilitySelectorBundle = ParcelUtils.createParcelable(data, Bundle.CREATOR);
                int flags = data.readInt();
                boolean routeAvailable = ((MediaRouterStubImpl)this)
                        .mediaRouter.isRouteAvailable(MediaRouteSelector.fromBundle(availabilitySelectorBundle), flags);
                reply.writeNoException();
                reply.writeInt(routeAvailable ? 1 : 0);
                return true;
            case 5:
                // Code 5 selects the first route whose id matches. When no id matches, it still
                // replies with success and changes nothing.
                String routeIdToSelect = data.readString();
                MediaRouterStubImpl selectImpl = (MediaRouterStubImpl)this;
                Iterator routes = selectImpl
                        .mediaRouter.getRoutes().iterator();
                while (routes.hasNext()) {
                    MediaRouter.RouteInfo route = (MediaRouter.RouteInfo) routes.next();
                    if (route.getId().equals(routeIdToSelect)) {
                        selectImpl
                                .mediaRouter.selectRoute(route);
                        reply.writeNoException();
                        return true;
                    }
                }

                reply.writeNoException();
                return true;
            // Code 6 selects the default route.
            case 6:
                MediaRouter router = ((MediaRouterStubImpl)this).mediaRouter;
                router.selectRoute(router.getDefaultRoute());
                reply.writeNoException();
                return true;
            // Code 7 replies 1 when the selected route's id equals the default route's id, and 0
            // otherwise.
            case 7:
                MediaRouterStubImpl compareImpl = (MediaRouterStubImpl)this;
                String selectedRouteId = compareImpl.mediaRouter.getSelectedRoute().getId();
                boolean defaultSelected = selectedRouteId.equals(compareImpl.mediaRouter.getDefaultRoute().getId());
                reply.writeNoException();
                reply.writeInt(defaultSelected ? 1 : 0);
                return true;
            // Code 8 replies with the first matching route's extras, or null when no id matches.
            case 8:
                String extrasRouteId = data.readString();
                Iterator extrasRoutes = ((MediaRouterStubImpl)this)
                        .mediaRouter.getRoutes().iterator();
                while (extrasRoutes.hasNext()) {
                    MediaRouter.RouteInfo extrasRoute = (MediaRouter.RouteInfo) extrasRoutes.next();
                    if (extrasRoute.getId().equals(extrasRouteId)) {
                        routeExtras = extrasRoute.getExtras();

                        break;
                    }
                }
                reply.writeNoException();
                ParcelUtils.writeReply(reply, routeExtras);
                return true;
            case 9:
                // Code 9 replies with the selected route's id as a string and reads nothing from
                // data.
                String currentRouteId = ((MediaRouterStubImpl)this)
                        .mediaRouter.getSelectedRoute().getId();
                reply.writeNoException();
                reply.writeString(currentRouteId);
                return true;
            case 10:
                reply.writeNoException();
                // Code 10 reads nothing from data and replies with this constant integer.
                reply.writeInt(12451009);
                return true;
            case 11:
                // Code 11 detaches every stored adapter from the router and then clears the map,
                // so no selector has a stored set afterwards.
                Iterator callbackSets = ((MediaRouterStubImpl)this).callbacks.values().iterator();

                while (callbackSets.hasNext()) {
                    Iterator callbacksInSet = ((Set)callbackSets.next()).iterator();

                    while (callbacksInSet.hasNext()) {
                        ((MediaRouterStubImpl)this)
                                .mediaRouter.removeCallback(((MediaRouter.Callback)callbacksInSet.next()));
                    }
                }

                ((MediaRouterStubImpl)this).callbacks.clear();
                reply.writeNoException();
                return true;
            // Unknown codes return false and write nothing to reply.
            default:
                return false;

        }
    }
}
