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

/**
 * Remote session service. Every method can throw RemoteException if the binder call fails.
 */
public interface ICastSessionService extends IInterface {

    CastDiscovery createDiscovery(r6.a_2 context, DiscoveryOptions options, int id, int flags)
            throws RemoteException;

    ReconnectionService createRouteSession(r6.a_2 context, r6.a_2 routeInfo,
                                     r6.a_2 selector) throws RemoteException;

    app.cast.session.ICastSession createDeviceController(
            CastOptions config, r6.a_2 context, ConnectionController listener)
            throws RemoteException;

    CastSessionBinder createMediaChannel(String sessionId, String namespace, SessionProxy options)
            throws RemoteException;

    ICastContext connectToDevice(r6.a_2 context,
                                       CastOptions castOptions,
                                       ICastCallbacks callbacks,
                                       Map extraArguments) throws RemoteException;
}
