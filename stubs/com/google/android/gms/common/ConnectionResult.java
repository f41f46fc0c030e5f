// Stand-in for Play services' ConnectionResult: a SafeParcel object the session proxy sends.
package com.google.android.gms.common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ConnectionResult extends AbstractSafeParcelable {
}
