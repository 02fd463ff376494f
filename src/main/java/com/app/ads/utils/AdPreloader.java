/*
 * Builds a Facebook or AdMob interstitial, stores it in AdConfig's static preloaded slot and
 * starts its load at once. The id comes from AdConfig when it is non-null and non-empty; otherwise
 * a fixed id written in the code is used.
 */
package com.app.ads.utils;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads interstitials ahead into AdConfig's preloaded slots, which TestAdActivity shows when
 * they have loaded.
 */
public class AdPreloader {
    public final Context context;

    public AdPreloader(Context context) {
        this.context = context;
    }

    /**
     * Each call puts a new ad into the slot, so an earlier one is dropped even if it had not
     * finished loading.
     */
    public void preloadFbInterstitial() {
        if (AdConfig.fbInterstitialId != null && !AdConfig.fbInterstitialId.equals("")) {
            AdConfig.preloadedFbInterstitial = new InterstitialAd(context, AdConfig.fbInterstitialId);
        } else {
            AdConfig.preloadedFbInterstitial = new InterstitialAd(context, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        }
        AdConfig.preloadedFbInterstitial.loadAd();
    }

    public void preloadGoogleInterstitial() {
        // The unit id has to be set between construction and loadAd, since an AdMob interstitial
        // cannot load without one.
        AdConfig.preloadedGoogleInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        if (AdConfig.googleInterstitialId != null && !AdConfig.googleInterstitialId.equals("")) {
            AdConfig.preloadedGoogleInterstitial.setAdUnitId(AdConfig.googleInterstitialId);
        } else {
            AdConfig.preloadedGoogleInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        }
        AdConfig.preloadedGoogleInterstitial.loadAd(new AdRequest.Builder().build());
    }
}
