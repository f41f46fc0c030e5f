// Stand-in for the ad SDK's AdRequest and its Builder (build() builds). The request carries
// nothing: there is no ad service to send it to.
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
