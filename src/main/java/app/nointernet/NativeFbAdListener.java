/*
 * Inflates the native_ad layout into TestAdActivity's nativeAdLayout once the current Facebook ad
 * loads. It fills in the advertiser name, body and call to action, then registers the view so the
 * library can track clicks. Click, impression and media events are ignored.
 */
package app.nointernet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ads.utils.AdConfig;
import com.eldemex.socialmedia.Activities.TestAdActivity;
import com.eldemex.socialmedia.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import java.util.Arrays;

/**
 * Shows TestAdActivity's Facebook native ad in its layout, back then finishes the screen; on an
 * error the screen finishes at once.
 */
public class NativeFbAdListener implements NativeAdListener {
    public final TestAdActivity activity;

    public NativeFbAdListener(TestAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // An identity check against the ad the activity holds now: a load callback from an ad that
        // was replaced after it was requested is dropped.
        if (activity.nativeAd != ad) {
            // Ignore a stale ad
            return;
        }
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.native_ad, activity.nativeAdLayout, false);
        // Old content is cleared before adding, so repeated loads never stack ads.
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(adView);
        TextView title = adView.findViewById(R.id.native_ad_title);
        TextView body = adView.findViewById(R.id.native_ad_body);
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        title.setText(activity.nativeAd.getAdvertiserName());
        body.setText(activity.nativeAd.getAdBodyText());
        callToAction.setText(activity.nativeAd.getAdCallToAction());
        // The media view and icon come from the layout. Only the title and the call to action are
        // clickable, so taps on the body do nothing.
        activity.nativeAd.registerViewForInteraction(adView, adView.findViewById(R.id.native_ad_media),
                adView.findViewById(R.id.native_ad_icon), Arrays.<View>asList(title, callToAction));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdConfig.logError("FbNative", adError.getErrorMessage());
        activity.onBackPressed();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
