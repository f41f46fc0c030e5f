// Stand-in for the Cast SDK's LaunchOptions: a SafeParcel object; no field of it is used
// here.
package com.google.android.gms.cast;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class LaunchOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LaunchOptions> CREATOR = emptyCreator(LaunchOptions::new, LaunchOptions[]::new);
}
