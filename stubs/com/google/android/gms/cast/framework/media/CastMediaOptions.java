// Stand-in for the Cast framework's CastMediaOptions: a SafeParcel object; no field of it is used
// here.
package com.google.android.gms.cast.framework.media;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class CastMediaOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CastMediaOptions> CREATOR = emptyCreator(CastMediaOptions::new, CastMediaOptions[]::new);
}
