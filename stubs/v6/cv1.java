// Stand-in for the ad SDK's copy of Tink's AesCtrHmacAeadParameters.Builder: e() builds Tink's
// parameters (which checks the sizes).
package v6;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import java.security.GeneralSecurityException;

public final class cv1 {
    private int aesKeySize;
    private int hmacKeySize;
    private int ivSize;
    private int tagSize;
    public AesCtrHmacAeadParameters.HashType e;
    public AesCtrHmacAeadParameters.Variant f;

    public void a(int size) {
        aesKeySize = size;
    }

    public void b(int size) {
        hmacKeySize = size;
    }

    public void c(int size) {
        ivSize = size;
    }

    public void d(int size) {
        tagSize = size;
    }

    public fv1 e() throws GeneralSecurityException {
        return new fv1(AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(aesKeySize)
                .setHmacKeySizeBytes(hmacKeySize).setIvSizeBytes(ivSize).setTagSizeBytes(tagSize)
                .setHashType(e).setVariant(f).build());
    }
}
