// Stand-in for Play services' Feature (R8 name g6.d_2): an API feature a client asks of the service.
package g6;

public final class d_2 {
}
