/*
 * Handles only the failure event of TestAdActivity's Google native load: it logs the error under
 * GoogleNative and leaves the screen. Other ad events keep the base class's empty handling.
 */
package app.nointernet;

import com.app.ads.utils.AdConfig;
import com.eldemex.socialmedia.Activities.TestAdActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * TestAdActivity's Google native ad failed to load: the screen finishes with its result.
 */
public class NativeAdFailureListener extends AdListener {
    public final TestAdActivity activity;

    public NativeAdFailureListener(TestAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdConfig.logError("GoogleNative", loadAdError.getMessage());
        activity.onBackPressed();
    }
}
