package dynamic.wrapper;

import android.os.IBinder;

public final class ObjectWrapperProxy extends a7.a_2 implements ObjectWrapper {
    /**
     * Uses the same descriptor string as ObjectWrapperStub; keep the two identical.
     */
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
