// Stand-in for the ad SDK's copy of Tink's ProtoKeySerialization: the fields of Tink's one.
package v6;

import com.google.crypto.tink.ProtoKeySerialization;
import com.google.protobuf.ByteString;

public final class ry1 implements vy1 {
    public final String a;
    public final ByteString c;
    public final ProtoKeySerialization.OutputPrefixType e;
    public final Integer f;

    public ry1(ProtoKeySerialization serialization) {
        a = serialization.getTypeUrl();
        c = serialization.getValue();
        e = serialization.getOutputPrefixType();
        f = serialization.getIdRequirementOrNull();
    }
}
