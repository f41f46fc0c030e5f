// Stand-in for the Cast framework's CastDevice: the device a session talks to.
package com.google.android.gms.cast;

public class CastDevice {
}
