// Stand-in for the Facebook Audience Network SDK's AdOptionsView: the ad choices mark of a native ad,
// a small square of a fixed size.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdOptionsView extends View {
    private static final int SIZE_DP = 20;

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setContentDescription("AdChoices " + nativeAd.getAdvertiserName());
        // Here it is a plain coloured square; the SDK draws the AdChoices icon.
        setBackgroundColor(Color.rgb(0x42, 0xA5, 0xF5));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }
}
