// Stand-in for the ad SDK's copy of Tink's SecretBytes: holds Tink's SecretBytes.
package u5;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;

public final class f_2 {
    public final SecretBytes bytes;

    private f_2(SecretBytes bytes) {
        this.bytes = bytes;
    }

    public static f_2 h(byte[] value) {
        return new f_2(SecretBytes.copyFrom(value, InsecureSecretKeyAccess.get()));
    }
}
