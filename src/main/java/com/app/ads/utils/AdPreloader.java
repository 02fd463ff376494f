package com.app.ads.utils;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

import c.g.b.b.a.f_2;
import c.g.b.b.a.n;

/**
 * Loads interstitials ahead into AdConfig's preloaded slots, which TestAdActivity shows when
 * they have loaded.
 */
public class AdPreloader {
    public final Context context;

    public AdPreloader(Context context) {
        this.context = context;
    }

    public void preloadFbInterstitial() {
        if (AdConfig.fbInterstitialId != null && !AdConfig.fbInterstitialId.equals("")) {
            AdConfig.preloadedFbInterstitial = new InterstitialAd(context, AdConfig.fbInterstitialId);
        } else {
            AdConfig.preloadedFbInterstitial = new InterstitialAd(context, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        }
        AdConfig.preloadedFbInterstitial.loadAd();
    }

    public void preloadGoogleInterstitial() {
        AdConfig.preloadedGoogleInterstitial = new n(context);
        if (AdConfig.googleInterstitialId != null && !AdConfig.googleInterstitialId.equals("")) {
            AdConfig.preloadedGoogleInterstitial.d(AdConfig.googleInterstitialId);
        } else {
            AdConfig.preloadedGoogleInterstitial.d("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        }
        AdConfig.preloadedGoogleInterstitial.b(new f_2(new f_2.a_2()));
    }
}
