// Stand-in for the Google Mobile Ads SDK's MobileAds entry point: initialize reports on the main
// looper; noFill is the test switch that makes every Google load answer no-fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    // Set only by tests.
    public static boolean noFill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike the SDK, nothing is started here; completion is only posted to the main looper.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
