/*
 * Drives the AdMob interstitial that ExitDialogActivity loads itself: it is shown as soon as it
 * has loaded. Closing and a load failure both go through exit, so the exit screen opens in either
 * case.
 */
package com.app.support.market;

import com.app.support.config.AdConfig;
import com.eldemex.socialmedia.market.ExitDialogActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The AdMob interstitial the exit prompt loads itself: shown once loaded; closed or failed, the
 * exit screen opens.
 */
public class ExitDialogGoogleAdListener extends AdListener {
    public final ExitDialogActivity activity;

    public ExitDialogGoogleAdListener(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adMobInterstitial.show();
    }

    @Override
    public void onAdClosed() {
        exit();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdConfig.logAdError("GoogleInterstitial", loadAdError.getMessage());
        exit();
    }

    public void exit() {
        // The loading dialog is checked for null before it is dismissed, and the exit screen opens
        // after that.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.launchExitActivity();
    }
}
