// Stand-in for the ad SDK's copy of Tink's Bytes.
package v6;

import com.google.crypto.tink.util.Bytes;

public final class gy1 {
    public final Bytes bytes;

    public gy1(Bytes bytes) {
        this.bytes = bytes;
    }
}
