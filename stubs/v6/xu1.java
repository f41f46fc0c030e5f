// Stand-in for the ad SDK's copy of Tink's AesCtrHmacAeadKey.Builder: a() builds Tink's key.
package v6;

import app.media.d_2;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import java.security.GeneralSecurityException;

public final class xu1 {
    public fv1 a;
    public u5.f_2 b;
    public u5.f_2 c;
    public Integer d;

    public d_2 a() throws GeneralSecurityException {
        return new d_2(AesCtrHmacAeadKey.builder().setParameters(a.parameters).setAesKeyBytes(b.bytes)
                .setHmacKeyBytes(c.bytes).setIdRequirement(d).build());
    }
}
