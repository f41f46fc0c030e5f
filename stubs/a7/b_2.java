// Stand-in for Play services' binder stub base class (R8 name a7.b_2): cast.media.BinderStub.
package a7;

public class b_2 extends cast.media.BinderStub {
    public b_2(String descriptor) {
        super(descriptor);
    }
}
