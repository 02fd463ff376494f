/*
 * Creates the Facebook and AdMob interstitials straight into AdConfig's shared fields and starts
 * their loads. Each id comes from AdConfig when it is non-null and non-empty, and otherwise from a
 * fixed id written in the code. AdConfig.initActivity builds the single instance with the
 * application context.
 */
package com.app.support.config;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the interstitials that ExitDialogActivity shows into AdConfig.fbInterstitial and
 * AdConfig.googleInterstitial.
 */
public class AdLoader {
    public final Context context;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void loadFbInterstitial() {
        if (AdConfig.fbInterstitialId != null && !AdConfig.fbInterstitialId.equals("")) {
            // Every call replaces AdConfig.fbInterstitial, so a caller that nulled the field
            // beforehand still ends up holding the new ad.
            AdConfig.fbInterstitial = new InterstitialAd(context, AdConfig.fbInterstitialId);
        } else {
            AdConfig.fbInterstitial = new InterstitialAd(context, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        }
        AdConfig.fbInterstitial.loadAd();
    }

    public void loadGoogleInterstitial() {
        AdConfig.googleInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        // The test is the reverse of loadFbInterstitial's, but it picks the id by the same rule.
        if (AdConfig.googleInterstitialId == null || AdConfig.googleInterstitialId.equals("")) {
            AdConfig.googleInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        } else {
            AdConfig.googleInterstitial.setAdUnitId(AdConfig.googleInterstitialId);
        }
        AdConfig.googleInterstitial.loadAd(new AdRequest.Builder().build());
    }
}
