/*
 * Static holder of native ad ids, native types and the next network to try, plus the
 * NativeAdManager that AdManager.start sets. All fields are shared process-wide and start null,
 * except nextNativeNetwork.
 */
package app.ads.config;

import android.content.Context;
import android.util.Log;

import app.utils.NetworkChecker;

/**
 * Native ad settings read by NativeAdLoader. Unset ids fall back to the loader's fixed ids, unset
 * types to "1"; the alternation of type "3" starts with Facebook.
 */
public class AdConfig {
    public static String googleNativeId;
    public static String googleNativeBlackId;
    public static String googleNativeDarkId;
    public static String googleNativeBannerId;
    public static String googleNativeBannerBlackId;
    public static String fbNativeId;
    public static String fbNativeDarkId;
    public static String fbNativeBlackId;
    public static String fbNativeBannerId;
    public static String fbNativeBannerBlackId;
    public static String frontNativeType;
    public static String innerNativeType;
    public static String nextNativeNetwork = "fb";
    public static NativeAdManager nativeAdManager;

    public static void logAdError(String tag, String message) {
        // Concatenation turns a null message into the text null, so Log.e always gets a string.
        Log.e(tag, "" + message);
    }

    /**
     * Ads need a connection.
     */
    public static boolean shouldShowAds(Context context) {
        // Checks on every call with a fresh NetworkChecker; nothing is cached.
        return new NetworkChecker(context).isConnected();
    }
}
