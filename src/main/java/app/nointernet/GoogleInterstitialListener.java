package app.nointernet;

import com.app.ads.utils.AdConfig;
import com.eldemex.socialmedia.Activities.TestAdActivity;

import c.g.b.b.a.c_2;
import c.g.b.b.a.o;

/**
 * The Google interstitial TestAdActivity loads itself: shown once loaded; closed or failed, the
 * screen finishes with its result.
 */
public class GoogleInterstitialListener extends c_2 {
    public final TestAdActivity activity;

    public GoogleInterstitialListener(TestAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void D() {
        activity.googleInterstitial.f();
    }

    @Override
    public void q() {
        finish();
    }

    @Override
    public void u(o loadAdError) {
        AdConfig.logError("GoogleInterstitial", loadAdError.c());
        finish();
    }

    public void finish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.onBackPressed();
    }
}
