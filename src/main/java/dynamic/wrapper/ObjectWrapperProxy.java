/*
 * Presents a remote binder as an ObjectWrapper under the same descriptor the stub registers.
 */
package dynamic.wrapper;

import android.os.IBinder;

import cast.media.BinderProxy;

public final class ObjectWrapperProxy extends BinderProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
