package f7;

// Stand-in for Play services measurement's flag reader interface.
public interface r2_2 {
    Object a_8();
}
