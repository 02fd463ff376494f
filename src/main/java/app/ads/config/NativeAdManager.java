/*
 * Holds no state: every method builds a new NativeAdLoader from the container's context and makes
 * the matching load call. Calls are therefore independent and can come from any screen that owns
 * the views.
 */
package app.ads.config;

import android.view.ViewGroup;

import com.facebook.ads.NativeAdLayout;

import app.ads.nativeads2.NativeAdLoader;

/**
 * Shows native ads for NativeAdLoader once set as AdConfig.nativeAdManager. Each method shows the
 * ad that NativeAdLoader's own path loads in the same place, through a loader of the container's
 * screen; a small ad's fallback lands in the same container.
 */
public class NativeAdManager {

    public void showFacebookLargeNativeAd(NativeAdLayout container, ViewGroup view) {
        new NativeAdLoader(container.getContext()).loadFbLargeNative(container, view);
    }

    public void showFacebookLargeAd(NativeAdLayout container, ViewGroup view) {
        new NativeAdLoader(container.getContext()).loadFbLargeNativeDark(container, view);
    }

    public void showFacebookLargeBlack(NativeAdLayout container, ViewGroup view) {
        new NativeAdLoader(container.getContext()).loadFbLargeNativeBlack(container, view);
    }

    /**
     * The Google methods take the plain view first and the Facebook layout second, the reverse of
     * the Facebook methods, so keep the order when calling.
     */
    public void showGoogleNativeAd(ViewGroup view, NativeAdLayout container) {
        new NativeAdLoader(view.getContext()).loadGoogleLarge(view, container);
    }

    /**
     * Goes through loadGoogleLargeBlack, the Google large ad in Black colours.
     */
    public void showFacebookBlackBanner(ViewGroup view, NativeAdLayout container) {
        new NativeAdLoader(view.getContext()).loadGoogleLargeBlack(view, container);
    }

    /**
     * Goes through loadGoogleLargeDark, the Google large ad in Dark colours.
     */
    public void showFacebookBlackNativeAd(ViewGroup view, NativeAdLayout container) {
        new NativeAdLoader(view.getContext()).loadGoogleLargeDark(view, container);
    }

    public void showSmallAd(ViewGroup container) {
        // The same container is passed as both target and fallback, so a failed small ad's
        // replacement lands where the first one would have.
        new NativeAdLoader(container.getContext()).loadGoogleSmallBanner(container, container);
    }

    public void showBlackSmallAd(ViewGroup container) {
        new NativeAdLoader(container.getContext()).loadGoogleSmallBannerBlack(container, container);
    }

    public void showSmallBannerAd(ViewGroup container) {
        new NativeAdLoader(container.getContext()).loadFbSmallBanner(container, container);
    }

    public void showBlackSmallBannerAd(ViewGroup container) {
        new NativeAdLoader(container.getContext()).loadFbSmallBannerBlack(container, container);
    }
}
