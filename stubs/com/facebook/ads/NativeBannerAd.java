// Stand-in for the Facebook Audience Network SDK's NativeBannerAd: a native ad drawn as a banner
// by NativeBannerAdView.render.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAd {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
