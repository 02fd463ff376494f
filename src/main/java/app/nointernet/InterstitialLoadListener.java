/*
 * Facebook counterpart of GoogleInterstitialListener: a load shows the ad, and a dismissal or an
 * error both go through finish. Display, click and impression events are ignored.
 */
package app.nointernet;

import com.app.ads.utils.AdConfig;
import com.eldemex.socialmedia.Activities.TestAdActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * The Facebook interstitial TestAdActivity loads itself: shown once loaded; closed or failed, the
 * screen finishes with its result.
 */
public class InterstitialLoadListener implements InterstitialAdListener {
    public final TestAdActivity activity;

    public InterstitialLoadListener(TestAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.interstitialAd.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Logged under FbInterstitial, then the screen leaves the same way as after a dismissal.
        AdConfig.logError("FbInterstitial", adError.getErrorMessage());
        finish();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public void finish() {
        // Skipped when no loading dialog exists. Dismissing it before onBackPressed keeps it from
        // outliving the screen.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.onBackPressed();
    }
}
