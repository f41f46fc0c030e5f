// Stand-in for the Cast SDK's queue load options (R8 name d6.y_2): start index, start position (ms),
// repeat mode and custom data of a QUEUE_LOAD.
package d6;

public final class y_2 {
    public final int a;
    public final long b;
    public final int c;
    public final Object d;

    public y_2(int startIndex, long position, int repeatMode, Object customData) {
        this.a = startIndex;
        this.b = position;
        this.c = repeatMode;
        this.d = customData;
    }
}
