package ads.request;

import com.google.android.gms.ads.mediation.MediationAdCallback;

/**
 * Adds no members of its own; it only re-exposes MediationAdCallback under this name.
 */
@Deprecated
public interface LegacyAdCallback extends MediationAdCallback {
}
