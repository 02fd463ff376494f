// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds: SDK start-up, plus the
// test switch that makes every Facebook load answer no-fill.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    // Set only by tests: while true, each loadAd() answers onError with "No fill".
    public static boolean noFill = false;

    public static void initialize(Context context) {
        // Nothing to start: the stand-in serves its ads locally.
    }
}
