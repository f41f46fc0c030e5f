// Stand-in for the Cast framework's CastMediaOptions: a SafeParcel object; no field of it is used
// here.
package com.google.android.gms.cast.framework.media;

import android.os.Parcelable;

import parcelable.ParcelableBase;

public class CastMediaOptions extends ParcelableBase {
    public static final Parcelable.Creator<CastMediaOptions> CREATOR = emptyCreator(CastMediaOptions::new, CastMediaOptions[]::new);
}
