// Stand-in for the ad SDK's copy of Tink's Key: holds the Tink AesCtrHmacAeadKey it was built as.
package app.media;

import com.google.crypto.tink.aead.AesCtrHmacAeadKey;

public final class d_2 {
    public final AesCtrHmacAeadKey key;

    public d_2(AesCtrHmacAeadKey key) {
        this.key = key;
    }
}
