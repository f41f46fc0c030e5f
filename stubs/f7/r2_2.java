// Stand-in for Play services measurement's flag reader interface.
package f7;

public interface r2_2 {
    Object a_8();
}
