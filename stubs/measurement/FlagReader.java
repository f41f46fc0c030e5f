// Stand-in for Play services measurement's flag reader interface: read() gives a flag's value.
package measurement;

public interface FlagReader {
    Object read();
}
