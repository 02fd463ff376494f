package app.nointernet;

import com.app.ads.utils.AdConfig;
import com.eldemex.socialmedia.Activities.TestAdActivity;

import c.g.b.b.a.c_2;
import c.g.b.b.a.o;

/**
 * TestAdActivity's Google native ad failed to load: the screen finishes with its result.
 */
public class NativeAdFailureListener extends c_2 {
    public final TestAdActivity activity;

    public NativeAdFailureListener(TestAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void u(o loadAdError) {
        AdConfig.logError("GoogleNative", loadAdError.c());
        activity.onBackPressed();
    }
}
