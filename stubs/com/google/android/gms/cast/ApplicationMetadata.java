// Stand-in for the Cast SDK's ApplicationMetadata: a SafeParcel object the session proxy sends.
package com.google.android.gms.cast;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ApplicationMetadata extends AbstractSafeParcelable {
}
