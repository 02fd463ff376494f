// Stand-in for the Google Mobile Ads SDK's AdRequest: a request that carries nothing the
// stand-in answers use.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            // This is ignored here; the SDK asks for test ads on that device.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
