// Stand-in for the Cast SDK's queue load options: start index, start position (ms), repeat mode and
// custom data of a QUEUE_LOAD.
package castmedia;

public final class QueueLoadOptions {
    public final int startIndex;
    public final long playPosition;
    public final int repeatMode;
    public final Object customData;

    public QueueLoadOptions(int startIndex, long playPosition, int repeatMode, Object customData) {
        this.startIndex = startIndex;
        this.playPosition = playPosition;
        this.repeatMode = repeatMode;
        this.customData = customData;
    }
}
