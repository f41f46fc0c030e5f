// Stand-in for Play services' binder base class under its other name: cast.media.BinderStub.
package binder;

public class BinderStub extends cast.media.BinderStub {
    public BinderStub(String descriptor) {
        super(descriptor);
    }
}
