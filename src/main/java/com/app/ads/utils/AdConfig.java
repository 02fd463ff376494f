/*
 * Process-wide static settings for TestAdActivity's common, splash and exit ads, with their ids
 * and interval. It also holds the two preloaded interstitials and the AdPreloader that fills them.
 * All fields start null except nextAdNetwork.
 */
package com.app.ads.utils;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.InterstitialAd;

import app.utils.NetworkChecker;

/**
 * TestAdActivity's ad settings and preloaded interstitials. Unset settings take the defaults
 * TestAdActivity gives them; the alternation of types "3" and "4" starts with Facebook.
 */
public class AdConfig {
    public static String commonAdType;
    public static String commonFbNative;
    public static String commonGoogleNative;
    public static String splashAdType;
    public static String splashFbNative;
    public static String splashGoogleNative;
    public static String exitAdType;
    public static String exitFbNative;
    public static String exitGoogleNative;
    /**
     * Held as a string, like every other setting here.
     */
    public static String adIntervalSeconds;
    public static String nextAdNetwork = "fb";
    public static String fbInterstitialId;
    public static String googleInterstitialId;
    public static String fbNativeId;
    public static String googleNativeId;

    public static InterstitialAd preloadedFbInterstitial;
    public static com.google.android.gms.ads.InterstitialAd preloadedGoogleInterstitial;
    public static AdPreloader adPreloader;

    public static void init(Context context) {
        if (adPreloader == null) {
            // Built once from the application context, so later calls keep the first preloader and
            // no activity is held.
            adPreloader = new AdPreloader(context.getApplicationContext());
        }
    }

    /**
     * Ads need a connection.
     */
    public static boolean canShowAd(Context context) {
        return new NetworkChecker(context).isConnected();
    }

    public static void logError(String tag, String message) {
        // Concatenation turns a null message into the text null, so Log.e always gets a string.
        Log.e(tag, "" + message);
    }
}
