/*
 * Declares the binder calls of the Cast session service. Each call returns a further binder
 * interface: a discovery, a route session, a device controller, a media channel or a device
 * connection. Contexts, route info and selectors cross the boundary as ObjectWrapper handles, and
 * any call can throw RemoteException when the remote side fails.
 */
package cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

import app.cast.session.ICastContext;
import app.cast.session.CastSessionBinder;
import app.cast.session.ConnectionController;
import app.cast.session.ReconnectionService;
import app.cast.session.CastOptions;
import app.cast.session.SessionProxy;
import dynamic.wrapper.ObjectWrapper;

public interface ICastSessionService extends IInterface {

    CastDiscovery createDiscovery(ObjectWrapper context, DiscoveryOptions options, int id, int flags)
            throws RemoteException;

    ReconnectionService createRouteSession(ObjectWrapper context, ObjectWrapper routeInfo,
                                     ObjectWrapper selector) throws RemoteException;

    app.cast.session.ICastSession createDeviceController(
            CastOptions config, ObjectWrapper context, ConnectionController listener)
            throws RemoteException;

    CastSessionBinder createMediaChannel(String sessionId, String namespace, SessionProxy options)
            throws RemoteException;

    /**
     * extraArguments is a raw Map, so the compiler does not check the types of its keys and
     * values.
     */
    ICastContext connectToDevice(ObjectWrapper context,
                                       CastOptions castOptions,
                                       ICastCallbacks callbacks,
                                       Map extraArguments) throws RemoteException;
}
