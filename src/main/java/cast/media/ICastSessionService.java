package cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

import app.cast.session.CastContext;
import app.cast.session.CastSessionBinder;
import app.cast.session.ConnectionController;
import app.cast.session.ReconnectionService;
import app.cast.session.SessionConfig;
import app.cast.session.SessionProxy;
import dynamic.wrapper.ObjectWrapper;

/**
 * Remote session service. Every method can throw RemoteException if the binder call fails.
 */
public interface ICastSessionService extends IInterface {

    CastDiscovery createDiscovery(ObjectWrapper context, DiscoveryOptions options, int id, int flags)
            throws RemoteException;

    ReconnectionService createRouteSession(ObjectWrapper context, ObjectWrapper routeInfo,
                                     ObjectWrapper selector) throws RemoteException;

    app.cast.session.CastSession createDeviceController(
            SessionConfig config, ObjectWrapper context, ConnectionController listener)
            throws RemoteException;

    CastSessionBinder createMediaChannel(String sessionId, String namespace, SessionProxy options)
            throws RemoteException;

    CastContext connectToDevice(ObjectWrapper context,
                                       SessionConfig castOptions,
                                       ICastCallbacks callbacks,
                                       Map extraArguments) throws RemoteException;
}
