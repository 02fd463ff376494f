// Stand-in for the Google Mobile Ads SDK's AdLoader: loads one native ad for a unit id, answering
// on the main looper (no-fill while MobileAds.noFill).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final String unitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
    private final AdListener adListener;
    private final NativeAdOptions options;

    private AdLoader(Builder builder) {
        unitId = builder.unitId;
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
        options = builder.options;
    }

    public void loadAd(AdRequest request) {
        // The request and the Builder's context are ignored, and the ad is made from the unit id
        // alone; the SDK sends the request to its servers.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                }
            } else if (loadedListener != null) {
                loadedListener.onUnifiedNativeAdLoaded(
                        new UnifiedNativeAd(unitId, options != null && options.getVideoOptions() != null));
            }
        });
    }

    public static class Builder {

        private final String unitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        private AdListener adListener;
        private NativeAdOptions options;

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
