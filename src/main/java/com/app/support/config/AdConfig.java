/*
 * Holds process-wide static ad state for the exit and market screens: ids and type settings, the
 * two current interstitials, the market app list and one shared AdLoader that writes into the
 * interstitial fields. initActivity must run before anything calls through adLoader, and
 * prepareAds empties both interstitial fields.
 */
package com.app.support.config;

import android.content.Context;
import android.util.Log;

import com.eldemex.socialmedia.Models.InterAdsModel;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

import app.utils.NetworkChecker;

/**
 * Ad settings and interstitials of the exit and market screens, and the market's catalog.
 * Unset settings take the defaults ExitDialogActivity gives them; the alternation of type "3"
 * starts with Facebook.
 */
public class AdConfig {
    public static String adType;
    public static String fbTestAd;
    public static String googleTestAd;
    public static String nextAdNetwork = "fb";
    public static String fbInterstitialId;
    public static String googleInterstitialId;

    public static InterstitialAd fbInterstitial;
    public static com.google.android.gms.ads.InterstitialAd googleInterstitial;
    public static AdLoader adLoader;
    public static ArrayList<InterAdsModel> appList = new ArrayList<>();

    public static void initActivity(Context context) {
        if (adLoader == null) {
            // The loader is created only once and from the application context, so it never holds
            // on to the activity that first called this.
            adLoader = new AdLoader(context.getApplicationContext());
        }
    }

    /**
     * Drops the interstitials held so far, ahead of loading new ones.
     */
    public static void prepareAds() {
        fbInterstitial = null;
        googleInterstitial = null;
    }

    public static boolean isNetworkAvailable(Context context) {
        return new NetworkChecker(context).isConnected();
    }

    public static void logAdError(String tag, String message) {
        // Concatenating with the empty string turns a null message into the text "null", so Log.e
        // always receives a non-null string.
        Log.e(tag, "" + message);
    }
}
