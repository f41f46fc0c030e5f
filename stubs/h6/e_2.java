// Stand-in for Play services' GoogleApiClient (R8 name h6.e_2): the connection to the stand-in Cast
// device; a(request) runs an API call on it and returns the call as its pending result.
package h6;

import castdevice.CastReceiver;

public class e_2 {
    public final CastReceiver device;

    public e_2(CastReceiver device) {
        this.device = device;
    }

    public <R extends BasePendingResult> R a(R request) {
        request.e(this);
        return request;
    }
}
