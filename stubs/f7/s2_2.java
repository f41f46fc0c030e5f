package f7;

// Stand-in for Play services measurement's preloaded flag holder (only its type is read).
public final class s2_2 {
}
