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
 * Receiving side of IMediaRouter. It decodes transactions by code and calls the media router held
 * by MediaRouterStubImpl, so this must be a MediaRouterStubImpl instance. Unknown codes return
 * false. Each handled code writes the no-exception marker before any reply value.
 */
public abstract class MediaRouterStub extends BinderStub implements ICastCallbacks {

    public MediaRouterStub() {
        super("com.google.android.gms.cast.framework.internal.IMediaRouter");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        Bundle obj = null;
        switch (i) {
            // Code 1 registers a callback under the selector. A same-process binder is used
            // directly, and a remote one is wrapped in a proxy. A null binder yields an adapter
            // around null.
            case 1:
                Bundle selectorBundle = ParcelUtils.createParcelable(parcel, Bundle.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                IMediaRouterCallback routerCallback = null;
                if (iBinder != null) {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
                    routerCallback = queryLocalInterface instanceof IMediaRouterCallback
                            ? (IMediaRouterCallback) queryLocalInterface
                            : new MediaRouterCallbackProxy(iBinder);
                }
                MediaRouterStubImpl castApiStubImpl = (MediaRouterStubImpl)this;
                MediaRouteSelector selector = MediaRouteSelector.fromBundle(selectorBundle);
                // The selector's set is created on first use so that codes 2, 3 and 11 can find
                // it.
                if (!castApiStubImpl.callbacks.containsKey(selector)) {
                    castApiStubImpl.callbacks.put(selector, new HashSet());
                }
                ((Set)castApiStubImpl.callbacks.get(selector)).add(new MediaRouterCallbackAdapter(routerCallback));
                parcel2.writeNoException();
                return true;
            // Code 2 re-adds every callback registered for the selector, passing the read flags.
            // It expects code 1 to have registered that selector.
            case 2:
                Bundle bundle = ParcelUtils.createParcelable(parcel, Bundle.CREATOR);
                int i2 = parcel.readInt();
                MediaRouterStubImpl castApiStubImpl2 = (MediaRouterStubImpl)this;
                selector = MediaRouteSelector.fromBundle(bundle);
                Iterator iterator = ((Set)castApiStubImpl2.callbacks.get(selector)).iterator();
                while (iterator.hasNext()) {
                    castApiStubImpl2
                            .mediaRouter.addCallback(selector, ((MediaRouter.Callback)iterator.next()), i2);
                }
                parcel2.writeNoException();
                return true;
            // Code 3 removes the selector's callbacks from the router but keeps them in the map.
            case 3:
                selector = MediaRouteSelector.fromBundle(ParcelUtils.createParcelable(parcel, Bundle.CREATOR));
                MediaRouterStubImpl castApiStubImpl3 = (MediaRouterStubImpl)this;
                Iterator iterator2 = ((Set)castApiStubImpl3.callbacks.get(selector)).iterator();
                while (iterator2.hasNext()) {
                    castApiStubImpl3
                            .mediaRouter.removeCallback(((MediaRouter.Callback)iterator2.next()));
                }
                parcel2.writeNoException();
                return true;
            // Code 4 replies 1 or 0 from the router's isRouteAvailable check on the selector and flags.
            case 4:
                Bundle bundle4 = ParcelUtils.createParcelable(parcel, Bundle.CREATOR);
                int flags = parcel.readInt();
                boolean z4 = ((MediaRouterStubImpl)this)
                        .mediaRouter.isRouteAvailable(MediaRouteSelector.fromBundle(bundle4), flags);
                parcel2.writeNoException();
                parcel2.writeInt(z4 ? 1 : 0);
                return true;
            // Code 5 selects the first route whose id matches. If none matches, nothing changes
            // and the call still succeeds.
            case 5:
                String readString = parcel.readString();
                MediaRouterStubImpl castApiStubImpl4 = (MediaRouterStubImpl)this;
                Iterator iterator3 = castApiStubImpl4
                        .mediaRouter.getRoutes().iterator();
                while (iterator3.hasNext()) {
                    MediaRouter.RouteInfo route = (MediaRouter.RouteInfo) iterator3.next();
                    if (route.getId().equals(readString)) {
                        castApiStubImpl4
                                .mediaRouter.selectRoute(route);
                        parcel2.writeNoException();
                        return true;
                    }
                }

                parcel2.writeNoException();
                return true;
            // Code 6 selects the default route.
            case 6:
                MediaRouter router = ((MediaRouterStubImpl)this).mediaRouter;
                router.selectRoute(router.getDefaultRoute());
                parcel2.writeNoException();
                return true;
            // Code 7 replies 1 when the selected route's id equals the default route's id, and 0
            // otherwise.
            case 7:
                MediaRouterStubImpl castApiStubImpl5 = (MediaRouterStubImpl)this;
                String str = castApiStubImpl5.mediaRouter.getSelectedRoute().getId();
                boolean equals = str.equals(castApiStubImpl5.mediaRouter.getDefaultRoute().getId());
                parcel2.writeNoException();
                parcel2.writeInt(equals ? 1 : 0);
                return true;
            // Code 8 replies with the first matching route's extras, or null when no id matches.
            case 8:
                String readString2 = parcel.readString();
                Iterator iterator4 = ((MediaRouterStubImpl)this)
                        .mediaRouter.getRoutes().iterator();
                while (iterator4.hasNext()) {
                    MediaRouter.RouteInfo route2 = (MediaRouter.RouteInfo) iterator4.next();
                    if (route2.getId().equals(readString2)) {
                        obj = route2.getExtras();

                        break;
                    }
                }
                parcel2.writeNoException();
                ParcelUtils.writeReply(parcel2, obj);
                return true;
            case 9:
                String str2 = ((MediaRouterStubImpl)this)
                        .mediaRouter.getSelectedRoute().getId();
                parcel2.writeNoException();
                parcel2.writeString(str2);
                return true;
            // Code 10 always replies with the same fixed int.
            case 10:
                parcel2.writeNoException();
                parcel2.writeInt(12451009);
                return true;
            // Code 11 removes every registered callback from the router and then empties the map.
            // After this, codes 2 and 3 need fresh registrations.
            case 11:
                Iterator iterator5 = ((MediaRouterStubImpl)this).callbacks.values().iterator();

                while (iterator5.hasNext()) {
                    Iterator iterator6 = ((Set)iterator5.next()).iterator();

                    while (iterator6.hasNext()) {
                        ((MediaRouterStubImpl)this)
                                .mediaRouter.removeCallback(((MediaRouter.Callback)iterator6.next()));
                    }
                }

                ((MediaRouterStubImpl)this).callbacks.clear();
                parcel2.writeNoException();
                return true;
            default:
                return false;

        }
    }
}
