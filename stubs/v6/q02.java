// Stand-in for the ad SDK's copy of Tink's AesCtrHmacAeadKey proto: parses with Tink's proto and
// reads it under the copy's names (x() version, B() AES CTR key, C() HMAC key).
package v6;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesCtrKey;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class q02 {
    private final AesCtrHmacAeadKey proto;

    private q02(AesCtrHmacAeadKey proto) {
        this.proto = proto;
    }

    public static q02 A(ByteString value, ExtensionRegistryLite registry) throws k52 {
        try {
            return new q02(AesCtrHmacAeadKey.parseFrom(value, registry));
        } catch (InvalidProtocolBufferException e) {
            throw new k52(e);
        }
    }

    public int x() {
        return proto.getVersion();
    }

    public AesCtr B() {
        return new AesCtr(proto.getAesCtrKey());
    }

    public Hmac C() {
        return new Hmac(proto.getHmacKey());
    }

    /** The inner AES CTR key: x() version, C() params (x() IV size), D() key value. */
    public static final class AesCtr {
        private final AesCtrKey key;

        AesCtr(AesCtrKey key) {
            this.key = key;
        }

        public int x() {
            return key.getVersion();
        }

        public Params C() {
            return new Params(key.getParams().getIvSize(), null);
        }

        public Value D() {
            return new Value(key.getKeyValue());
        }
    }

    /** The inner HMAC key: x() version, C() params (x() tag size, C() hash), D() key value. */
    public static final class Hmac {
        private final HmacKey key;

        Hmac(HmacKey key) {
            this.key = key;
        }

        public int x() {
            return key.getVersion();
        }

        public Params C() {
            return new Params(key.getParams().getTagSize(), key.getParams().getHash());
        }

        public Value D() {
            return new Value(key.getKeyValue());
        }
    }

    public static final class Params {
        private final int size;
        private final HashType hash;

        Params(int size, HashType hash) {
            this.size = size;
            this.hash = hash;
        }

        public int x() {
            return size;
        }

        public HashType C() {
            return hash;
        }
    }

    public static final class Value {
        private final ByteString bytes;

        Value(ByteString bytes) {
            this.bytes = bytes;
        }

        public int m() {
            return bytes.size();
        }

        public byte[] g() {
            return bytes.toByteArray();
        }
    }
}
