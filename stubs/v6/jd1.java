// Stand-in for the ad SDK's copy of ExoPlayer's ParsableByteArray: reads with ExoPlayer's and keeps
// b at its position.
package v6;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class jd1 {
    private final ParsableByteArray data;
    public int b;

    public jd1(byte[] bytes) {
        data = new ParsableByteArray(bytes);
    }

    public void h(int count) {
        data.skipBytes(count);
        b = data.getPosition();
    }

    public int o() {
        int value = data.readUnsignedInt24();
        b = data.getPosition();
        return value;
    }

    public long t() {
        long value = data.readLong();
        b = data.getPosition();
        return value;
    }
}
