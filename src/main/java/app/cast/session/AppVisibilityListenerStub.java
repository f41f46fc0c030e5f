/*
 * Answers app-visibility binder calls for the media notification service held by host. One call
 * returns host wrapped as an interface, two move that service into or out of the foreground, and
 * one replies with a fixed int. Each handled code writes the no-exception header before any
 * result, and unknown codes return false.
 */
package app.cast.session;

import android.app.Notification;
import android.os.Parcel;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

import cast.media.BinderStub;
import cast.media.ParcelUtils;

import dynamic.wrapper.WrappedObject;

import holder.ServiceHolder;

public final class AppVisibilityListenerStub extends BinderStub implements AppVisibilityListener {
    public final ServiceHolder host;

    public AppVisibilityListenerStub(ServiceHolder host) {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
        this.host = host;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                ServiceHolder host = this.host;
                WrappedObject wrapped = new WrappedObject<>(host);
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, wrapped);
                break;
            }
            case 2: {
                // host.target must be a MediaNotificationService, or the cast throws
                // ClassCastException; stopForeground(true) also removes the notification.
                MediaNotificationService service = (MediaNotificationService) this.host.target;
                service.stopForeground(true);
                reply.writeNoException();
                break;
            }
            case 3: {
                MediaNotificationService service = (MediaNotificationService) this.host.target;
                Notification notification = service.notification;
                // With no notification built yet there is nothing to show, so the service leaves
                // the foreground instead of starting it with id 1.
                if (notification != null) {
                    service.startForeground(1, notification);
                } else {
                    service.stopForeground(true);
                }
                reply.writeNoException();
                break;
            }
            case 4:
                reply.writeNoException();
                reply.writeInt(12451009);
                return true;

            default:
                return false;
        }
        return true;
    }
}
