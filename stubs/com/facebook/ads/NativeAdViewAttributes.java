// Stand-in for the Facebook Audience Network SDK's NativeAdViewAttributes: the colours
// NativeBannerAdView.render draws with.
package com.facebook.ads;

/**
 * Chained setters store each colour in a field; an unset colour stays 0, fully transparent.
 */
public class NativeAdViewAttributes {
    int backgroundColor;
    int titleTextColor;
    int descriptionTextColor;
    int buttonBorderColor;
    int buttonTextColor;
    int buttonColor;

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        descriptionTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        buttonBorderColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        buttonColor = color;
        return this;
    }
}
