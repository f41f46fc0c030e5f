// Stand-in for the ad SDK's copy of Tink's AesCtrHmacAeadParameters: holds Tink's parameters.
package v6;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;

public final class fv1 {
    public final AesCtrHmacAeadParameters parameters;

    public fv1(AesCtrHmacAeadParameters parameters) {
        this.parameters = parameters;
    }
}
