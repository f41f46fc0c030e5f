// Stand-in for the ad SDK's copy of Tink's key parser.
package v6;

import app.media.d_2;
import java.security.GeneralSecurityException;

public interface ox1 {
    d_2 c_4(vy1 serialization) throws GeneralSecurityException;
}
