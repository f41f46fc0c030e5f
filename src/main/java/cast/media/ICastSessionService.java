package cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * Remote session service. Every method can throw RemoteException if the binder call fails.
 */
public interface ICastSessionService extends IInterface {

    CastDiscovery createDiscovery(r6.a_2 context, DiscoveryOptions options, int id, int flags)
            throws RemoteException;

    e6.a0_2 createRouteSession(r6.a_2 context, r6.a_2 routeInfo,
                                     r6.a_2 selector) throws RemoteException;

    e6.w_2 createDeviceController(
            e6.c_2 config, r6.a_2 context, e6.s_2 listener)
            throws RemoteException;

    e6.c0_2 createMediaChannel(String sessionId, String namespace, e6.m_2 options)
            throws RemoteException;

    e6.u_2 connectToDevice(r6.a_2 context,
                                       e6.c_2 castOptions,
                                       ICastCallbacks callbacks,
                                       Map extraArguments) throws RemoteException;
}
