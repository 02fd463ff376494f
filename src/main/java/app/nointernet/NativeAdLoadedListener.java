/*
 * Fills TestAdActivity's Google native ad into the google_native layout and swaps it into
 * nativeGadContainer, replacing whatever was shown there.
 */
package app.nointernet;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.eldemex.socialmedia.Activities.TestAdActivity;
import com.eldemex.socialmedia.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows TestAdActivity's Google native ad in its layout; back then finishes the screen.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final TestAdActivity activity;

    public NativeAdLoadedListener(TestAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity)
                .inflate(R.layout.google_native, activity.nativeGadContainer, false);
        // The asset views are registered with the ad view so the library can track clicks on them.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        // Called after the assets are registered and filled, binding the ad to this view.
        adView.setNativeAd(unifiedNativeAd);
        // Clearing first keeps only the newest ad when more than one loads.
        activity.nativeGadContainer.removeAllViews();
        activity.nativeGadContainer.addView(adView);
    }
}
