// Stand-in for Play services' binder base class under its other name: cast.media.BinderProxy.
package binder;

import android.os.IBinder;

public class BinderProxy extends cast.media.BinderProxy {
    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
