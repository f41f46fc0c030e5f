// Stand-in for the Cast framework's ApplicationMetadata (d6.d_2): a SafeParcel object the session
// proxy sends.
package castapi;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class AppMetadata extends AbstractSafeParcelable {
}
