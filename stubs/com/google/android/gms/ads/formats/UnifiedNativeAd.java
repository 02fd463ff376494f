// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: texts made from the unit id; a request
// carries no price, store or icon, so those are null.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {

    private final String unitId;
    private final VideoController video;

    public UnifiedNativeAd(String unitId, boolean hasVideo) {
        this.unitId = unitId;
        video = new VideoController(hasVideo);
    }

    public String getHeadline() {
        return "Ad " + unitId;
    }

    public String getBody() {
        return "An ad for unit " + unitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public MediaContent getMediaContent() {
        return video::hasVideoContent;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public VideoController getVideoController() {
        return video;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
