// Stand-in for Play services' ByteString copy: an immutable run of bytes read by size and index.
package c7;

public final class f6_2 {
    private final byte[] bytes;

    public f6_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int i() {
        return bytes.length;
    }

    public byte g(int index) {
        return bytes[index];
    }
}
