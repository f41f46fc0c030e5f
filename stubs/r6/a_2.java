// Stand-in for Play services' IObjectWrapper (R8 name r6.a_2): the project's
// dynamic.wrapper.ObjectWrapper under its other name.
package r6;

public interface a_2 extends dynamic.wrapper.ObjectWrapper {
}
