/*
 * Drives TestAdActivity's Google interstitial from load to exit. A load shows it at once, and
 * closing or failing both lead through finish, so the screen always leaves after one outcome.
 */
package app.nointernet;

import com.app.ads.utils.AdConfig;
import com.eldemex.socialmedia.Activities.TestAdActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The Google interstitial TestAdActivity loads itself: shown once loaded; closed or failed, the
 * screen finishes with its result.
 */
public class GoogleInterstitialListener extends AdListener {
    public final TestAdActivity activity;

    public GoogleInterstitialListener(TestAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.googleInterstitial.show();
    }

    @Override
    public void onAdClosed() {
        finish();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdConfig.logError("GoogleInterstitial", loadAdError.getMessage());
        finish();
    }

    public void finish() {
        // The loading dialog may never have been created. It is dismissed before leaving so that
        // it is not left attached to a closing window.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.onBackPressed();
    }
}
