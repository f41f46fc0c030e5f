// Stand-in for Play services' ConnectionResult: a SafeParcel object the session proxy sends.
package connection;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ConnectionOutcome extends AbstractSafeParcelable {
}
