// Stand-in for Play services' ConnectionResult: a SafeParcel object the session proxy sends.
package connection;

import parcelable.ParcelableBase;

public class ConnectionOutcome extends ParcelableBase {
}
