/*
 * Its four steps are separate calls. prepare sets up the two ad configs, preload and load request
 * interstitials, and start installs the native manager.
 */
package app.utils;

import android.content.Context;

import app.ads.config.NativeAdManager;

/**
 * Starts the app's ads once the browser opens online: makes the interstitial loaders, fills the
 * preloaded slots TestAdActivity shows and the exit prompt's interstitials, and hands the native
 * ads to NativeAdManager.
 */
public class AdManager {
    public final Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    public void prepare() {
        com.app.ads.utils.AdConfig.init(context);
        com.app.support.config.AdConfig.initActivity(context);
    }

    /**
     * Needs prepare first, because adPreloader stays null until com.app.ads.utils.AdConfig.init
     * has run.
     */
    public void preload() {
        com.app.ads.utils.AdConfig.adPreloader.preloadFbInterstitial();
        com.app.ads.utils.AdConfig.adPreloader.preloadGoogleInterstitial();
    }

    public void load() {
        com.app.support.config.AdConfig.adLoader.loadFbInterstitial();
        com.app.support.config.AdConfig.adLoader.loadGoogleInterstitial();
    }

    public void start() {
        // Each call replaces the shared NativeAdManager; since it holds no state, nothing is lost.
        app.ads.config.AdConfig.nativeAdManager = new NativeAdManager();
    }
}
