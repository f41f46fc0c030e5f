// Stand-in for the Cast framework's MediaRouter callback that hands route events to an
// IMediaRouterCallback: selected goes as onRouteUpdated, unselected as onRouteDisconnected.
package cast.media;

import android.os.RemoteException;

import androidx.mediarouter.media.MediaRouter;

public final class MediaRouterCallbackAdapter extends MediaRouter.Callback {
    private static final Logger LOGGER = new Logger("MediaRouterCallback");
    private final IMediaRouterCallback callback;

    public MediaRouterCallbackAdapter(IMediaRouterCallback callback) {
        this.callback = callback;
    }

    private interface Call {
        void run() throws RemoteException;
    }

    private static void send(String name, Call call) {
        try {
            call.run();
        } catch (RemoteException e) {
            LOGGER.log("Unable to call %s on %s.", name, IMediaRouterCallback.class.getSimpleName());
        }
    }

    @Override
    public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
        send("onRouteAdded", () -> callback.onRouteAdded(route.getId(), route.getExtras()));
    }

    @Override
    public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
        send("onRouteChanged", () -> callback.onRouteChanged(route.getId(), route.getExtras()));
    }

    @Override
    public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
        send("onRouteRemoved", () -> callback.onRouteRemoved(route.getId(), route.getExtras()));
    }

    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
        send("onRouteSelected", () -> callback.onRouteUpdated(route.getId(), route.getExtras()));
    }

    @Override
    public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
        send("onRouteUnselected", () -> callback.onRouteDisconnected(route.getId(), route.getExtras(), reason));
    }
}
