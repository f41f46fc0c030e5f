package castapi;

import parcelable.ParcelableBase;

/** Stand-in for the Cast framework's ApplicationMetadata (d6.d_2): a SafeParcel object the session proxy sends. */
public class AppMetadata extends ParcelableBase {
}
