// Stand-in for the ad SDK's copy of protobuf's InvalidProtocolBufferException.
package v6;

import java.io.IOException;

public final class k52 extends IOException {
    public k52(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
