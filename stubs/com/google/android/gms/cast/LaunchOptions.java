// Stand-in for the Cast SDK's LaunchOptions: a SafeParcel object; no field of it is used
// here.
package com.google.android.gms.cast;

import android.os.Parcelable;

import parcelable.ParcelableBase;

public class LaunchOptions extends ParcelableBase {
    public static final Parcelable.Creator<LaunchOptions> CREATOR = emptyCreator(LaunchOptions::new, LaunchOptions[]::new);
}
