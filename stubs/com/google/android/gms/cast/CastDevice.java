package com.google.android.gms.cast;

/** Stand-in for the Cast framework's CastDevice: the device a session talks to. */
public class CastDevice {
}
