/*
 * Binder interface under the IObjectWrapper descriptor. The stub's asInterface returns null for a
 * null binder, returns the in-process object when it already implements ObjectWrapper, and
 * otherwise wraps the binder in a proxy.
 */
package dynamic.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import cast.media.BinderStub;

public interface ObjectWrapper extends IInterface {

    public static abstract class ObjectWrapperStub extends BinderStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localWrapper = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localWrapper instanceof ObjectWrapper) {
                return (ObjectWrapper) localWrapper;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
