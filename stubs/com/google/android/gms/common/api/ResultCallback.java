// Stand-in for Play services' ResultCallback: receives the status code of a finished call.
package com.google.android.gms.common.api;

public interface ResultCallback {
    /**
     * Takes an int status code, where the SDK passes the Result object.
     */
    void onResult(int statusCode);
}
