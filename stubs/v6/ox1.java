package v6;

import app.media.d_2;
import java.security.GeneralSecurityException;

// Stand-in for the ad SDK's copy of Tink's key parser.
public interface ox1 {
    d_2 c_4(vy1 serialization) throws GeneralSecurityException;
}
