// Stand-in for Play services' GoogleApiClient: the connection to the stand-in Cast device;
// execute(request) runs an API call on it and returns the call as its pending result.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

import castdevice.CastReceiver;

public class GoogleApiClient {
    public final CastReceiver device;

    public GoogleApiClient(CastReceiver device) {
        this.device = device;
    }

    public <R extends BasePendingResult> R execute(R request) {
        request.doExecute(this);
        return request;
    }

    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
