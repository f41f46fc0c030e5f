// Stand-in for Play services' Feature: an API feature a client asks of the service.
package com.google.android.gms.common;

public final class Feature {
}
