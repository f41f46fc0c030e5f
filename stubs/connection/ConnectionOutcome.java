package connection;

import parcelable.ParcelableBase;

/** Stand-in for Play services' ConnectionResult: a SafeParcel object the session proxy sends. */
public class ConnectionOutcome extends ParcelableBase {
}
