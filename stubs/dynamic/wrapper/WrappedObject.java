// Stand-in for Play services' ObjectWrapper (com.google.android.gms.dynamic): an object handed
// across a binder interface as an IObjectWrapper binder, and unwrapped on the other side.
package dynamic.wrapper;

public final class WrappedObject<T> extends ObjectWrapper.ObjectWrapperStub {
    private final T object;

    public WrappedObject(T object) {
        this.object = object;
    }

    public static <T> T unwrap(ObjectWrapper wrapper) {
        if (wrapper instanceof WrappedObject) {
            return ((WrappedObject<T>) wrapper).object;
        }
        if (wrapper.asBinder() instanceof WrappedObject) {
            return ((WrappedObject<T>) wrapper.asBinder()).object;
        }
        throw new IllegalArgumentException("the wrapped object is in another process");
    }
}
