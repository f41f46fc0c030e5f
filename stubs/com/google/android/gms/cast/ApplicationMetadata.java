// Stand-in for the Cast SDK's ApplicationMetadata: a SafeParcel object the session proxy sends.
package com.google.android.gms.cast;

import parcelable.ParcelableBase;

public class ApplicationMetadata extends ParcelableBase {
}
