// Stand-in for the ad SDK's copy of Tink's AesCtrHmacAeadProtoSerialization: its private type URL
// bytes and the conversions of the output prefix and hash type to Tink's Variant and HashType.
package mobileads;

import com.google.crypto.tink.ProtoKeySerialization.OutputPrefixType;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.Variant;
import com.google.crypto.tink.util.Bytes;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

public final class AesCtrHmacAeadProtoSerialization {
    public static final Bytes TYPE_URL_BYTES = Bytes.copyFrom(
            "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey".getBytes(StandardCharsets.US_ASCII));

    public static Variant toVariant(OutputPrefixType type) throws GeneralSecurityException {
        if (type == OutputPrefixType.TINK) {
            return Variant.TINK;
        } else if (type == OutputPrefixType.CRUNCHY || type == OutputPrefixType.LEGACY) {
            return Variant.CRUNCHY;
        } else if (type == OutputPrefixType.RAW) {
            return Variant.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
    }

    public static HashType toHashType(com.google.crypto.tink.proto.HashType hash) throws GeneralSecurityException {
        switch (hash) {
            case SHA1:
                return HashType.SHA1;
            case SHA224:
                return HashType.SHA224;
            case SHA256:
                return HashType.SHA256;
            case SHA384:
                return HashType.SHA384;
            case SHA512:
                return HashType.SHA512;
            default:
                throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
    }
}
