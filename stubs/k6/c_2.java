// Stand-in for Play services' ClientSettings (R8 name k6.c_2).
package k6;

public final class c_2 {
}
