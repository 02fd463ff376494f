// Stand-in for the Google Mobile Ads SDK's LoadAdError: a load failure.
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    public LoadAdError(int code, String message) {
        // The code is dropped here; the SDK's getCode() returns it.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
