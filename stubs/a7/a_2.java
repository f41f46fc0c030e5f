// Stand-in for Play services' binder proxy base class (R8 name a7.a_2): cast.media.BinderProxy.
package a7;

import android.os.IBinder;

public class a_2 extends cast.media.BinderProxy {
    public a_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
