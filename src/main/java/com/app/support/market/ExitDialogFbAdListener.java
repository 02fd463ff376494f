/*
 * Receives the Facebook interstitial's callbacks for ExitDialogActivity; only dismissal and errors
 * do anything, and the other callbacks are left empty. Dismissal reloads through
 * AdConfig.adLoader, so AdConfig.initActivity must have run before.
 */
package com.app.support.market;

import com.app.support.config.AdConfig;
import com.eldemex.socialmedia.market.ExitDialogActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * The preloaded Facebook interstitial shown by the exit prompt's alternating type "3": once it
 * closes, a fresh one is loaded and the exit screen opens; on an error AdMob takes over.
 */
public class ExitDialogFbAdListener implements InterstitialAdListener {
    public final ExitDialogActivity activity;

    public ExitDialogFbAdListener(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // There may be no loading dialog, so it is checked before being dismissed.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        AdConfig.fbInterstitial = null;
        // The reload runs before the exit screen opens, so AdConfig.fbInterstitial already holds a
        // fresh ad that is loading.
        AdConfig.adLoader.loadFbInterstitial();
        activity.launchExitActivity();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdConfig.logAdError("FbInterstitial", adError.getErrorMessage());
        // Clearing the field keeps the failed ad from being used again; the prompt then falls back
        // to AdMob, passing "yes".
        AdConfig.fbInterstitial = null;
        activity.showAdMobInterstitial("yes");
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
