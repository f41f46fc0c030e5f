// Stand-in for Play services measurement's preloaded flag holder (only its type is read).
package f7;

public final class s2_2 {
}
