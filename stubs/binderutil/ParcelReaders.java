// Stand-in for Play services' IObjectWrapper reply reader.
package binderutil;

import android.os.Parcel;

import dynamic.wrapper.ObjectWrapper;

public final class ParcelReaders {
    private ParcelReaders() {
    }

    /** Reads the reply's strong binder as an ObjectWrapper and recycles the reply. */
    public static ObjectWrapper readObjectWrapper(Parcel reply) {
        ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
