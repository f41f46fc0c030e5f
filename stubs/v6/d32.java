// Stand-in for the ad SDK's copy of Tink's EngineWrapper (makes a JCE engine by name).
package v6;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface d32 {
    Object d(String transformation, Provider provider) throws GeneralSecurityException;
}
