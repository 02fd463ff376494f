/*
 * Full-screen activity that decides whether to show an ad before returning to its caller, and
 * which ad, from the static AdConfig settings and the launch extras. onCreate picks one of three
 * flows (splash, exit or common). Each flow either starts a native ad load into ad_container,
 * shows or loads an interstitial, or finishes at once. Every ad method stamps
 * INTERSTITIAL_LOAD_TIME in AdPreferences, and the common flow compares that stamp with an
 * interval to throttle ads. AdConfig.nextAdNetwork is shared static state that the alternating ad
 * types flip between "fb" and "google" on each attempt, and the finishes in this class all go
 * through onBackPressed.
 */
package com.eldemex.socialmedia.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.nointernet.GoogleInterstitialListener;
import app.nointernet.InterstitialLoadListener;
import app.nointernet.NativeAdFailureListener;
import app.nointernet.NativeAdLoadedListener;
import app.nointernet.NativeFbAdListener;
import com.app.ads.utils.AdConfig;
import com.app.ads.utils.AdPreferences;

import com.eldemex.socialmedia.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.concurrent.TimeUnit;

/**
 * Holds no ad state of its own beyond the current request; ad settings, preloaded interstitials
 * and the network turn live in static AdConfig fields shared with the rest of the app.
 */
public class TestAdActivity extends AppCompatActivity {

    public RelativeLayout containerLayout;
    /**
     * Replaced by a new object on each loadFbNativeAd call.
     */
    public NativeAd nativeAd;
    /**
     * Looked up in the freshly inflated ad_container layout by both native loaders, so it always
     * points into the views currently inside adContainer.
     */
    public NativeAdLayout nativeAdLayout;
    /**
     * Replaced by a new object on each loadGoogleInterstitial call.
     */
    public com.google.android.gms.ads.InterstitialAd googleInterstitial;
    public LinearLayout nativeGadContainer;
    /**
     * Returned to the caller by onBackPressed. onCreate sets it from the "where" extra only in the
     * exit and common flows, so the splash flow returns this initial single space.
     */
    public String where = " ";
    public InterstitialAd interstitialAd;
    public static final int zero = 0;
    /**
     * Shown while an ad is fetched and dismissed by the native loaders, by the interstitial
     * listeners here and in onDestroy, which also nulls it; hence the null checks before every
     * use.
     */
    public Dialog loadingDialog;

    public FrameLayout adContainer;
    /**
     * Its preferences hold INTERSTITIAL_LOAD_TIME, written through its editor by every ad method
     * below and read only by the common flow.
     */
    public AdPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate and before any AdConfig field below is read.
        AdConfig.init(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_ad);

        prefs = new AdPreferences(this);
        Intent intent = getIntent();
        // This local shadows the field of the same name, so the exit and common flows copy it into
        // this.where explicitly.
        String where = intent.getStringExtra("where");
        // The issplash extra takes priority over isexit; when neither is true, the common flow
        // runs.
        boolean splashinterstitial = intent.getBooleanExtra("issplash", false);
        boolean exitInterstitial = intent.getBooleanExtra("isexit", false);

        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so the Back key cannot close the dialog while an ad is being fetched.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.ad_load_dialog);
        if (AdConfig.commonAdType == null || AdConfig.commonAdType.equals("")) {
            AdConfig.commonAdType = "1";
        }

        adContainer = findViewById(R.id.ad_container);

        if (splashinterstitial) {
            try{
                // The splash flow skips canShowAd and the time interval. It loads an FB native ad
                // when splashAdType and splashFbNative are both "1", or a Google native ad when
                // the type is "2" and splashGoogleNative is "1"; otherwise it finishes. The
                // "2".equals form also copes with a null type. The loading dialog is not shown
                // here.
                if(AdConfig.splashAdType != null && AdConfig.splashAdType.equals("1")  && AdConfig.splashFbNative != null && AdConfig.splashFbNative.equals("1")){
                    loadFbNativeAd();
                }else if("2".equals(AdConfig.splashAdType) && AdConfig.splashGoogleNative != null && AdConfig.splashGoogleNative.equals("1")){
                    loadAdMobNative();
                }else {
                    onBackPressed();
                }
            }catch (Exception ex){
                ex.printStackTrace();
                AdConfig.logError("splashInterstitial",ex.getMessage());
                onBackPressed();
            }

        } else if (exitInterstitial) {

            // Exit defaults are type "1" with both native flags "0"; a native flag that is off
            // finishes the screen at once.
            if (AdConfig.exitAdType == null || AdConfig.exitAdType.equals("")) {
                AdConfig.exitAdType = "1";
            }
            if (AdConfig.exitFbNative == null || AdConfig.exitFbNative.equals("")) {
                AdConfig.exitFbNative = "0";
            }
            if (AdConfig.exitGoogleNative == null || AdConfig.exitGoogleNative.equals("")) {
                AdConfig.exitGoogleNative = "0";
            }

            // Stored so onBackPressed can echo it back to the caller whichever exit path ends the
            // screen.
            this.where = where;

            try {
                // When canShowAd returns false, no ad is requested and the screen finishes
                // straight away.
                if(AdConfig.canShowAd(this)){
                    int idx = 0;
                    // Maps the type string to a branch index: "4" becomes 3 (alternate, equals
                    // checks), "3" becomes 2 (alternate, else branch), "2" becomes 1 (Google only)
                    // and "1" becomes 0 (FB only).
                    switch (AdConfig.exitAdType) {
                        case "4":
                            idx = 3;
                            break;
                        case "3":
                            idx = 2;
                            break;
                        case "2":
                            idx = 1;
                            break;
                        case "1":
                            idx = 0;
                            break;
                        default:
                            // An unrecognised exit type gives -1, which requests no ad and
                            // finishes at once.
                            idx = -1;
                            break;
                    }
                    // Example: exitAdType "3" gives idx 2. With nextAdNetwork "fb", the dialog is
                    // shown, the turn passes to "google", and the FB native ad loads if
                    // exitFbNative is "1"; otherwise the screen finishes.
                    switch (idx) {
                        case 3:
                            if (AdConfig.nextAdNetwork.equals("fb")) {
                                if (loadingDialog != null){
                                    loadingDialog.show();
                                }
                                AdConfig.nextAdNetwork = "google";
                                // The network turn is flipped before the flag is checked, so even
                                // a disabled native flag passes the next turn to the other
                                // network.
                                if (AdConfig.exitFbNative.equals("1")) {
                                    loadFbNativeAd();
                                } else {
                                    onBackPressed();
                                }
                            } else if (AdConfig.nextAdNetwork.equals("google")) {
                                if (loadingDialog != null){
                                    loadingDialog.show();
                                }
                                AdConfig.nextAdNetwork = "fb";
                                if (AdConfig.exitGoogleNative.equals("1")) {
                                    loadAdMobNative();
                                } else {
                                    onBackPressed();
                                }
                            }

                            break;
                        // Same as type "4" except that any nextAdNetwork value other than "fb"
                        // takes the Google side.
                        case 2:
                            if (AdConfig.nextAdNetwork.equals("fb")) {
                                if (loadingDialog != null){
                                    loadingDialog.show();
                                }
                                AdConfig.nextAdNetwork = "google";
                                if (AdConfig.exitFbNative.equals("1")) {
                                    loadFbNativeAd();
                                } else {
                                    onBackPressed();
                                }
                            } else {
                                if (loadingDialog != null){
                                    loadingDialog.show();
                                }
                                AdConfig.nextAdNetwork = "fb";
                                if (AdConfig.exitGoogleNative.equals("1")) {
                                    loadAdMobNative();
                                } else {
                                    onBackPressed();
                                }
                            }
                            break;
                        // Google-only type: nextAdNetwork is left unchanged. The dialog shown here
                        // is dismissed again by loadAdMobNative once it starts.
                        case 1:
                            if (loadingDialog != null){
                                loadingDialog.show();
                            }
                            if (AdConfig.exitGoogleNative.equals("1")) {
                                loadAdMobNative();
                            } else {
                                onBackPressed();
                            }
                            break;
                        // FB-only type: nextAdNetwork is left unchanged, as with type "2".
                        case 0:
                            if (loadingDialog != null){
                                loadingDialog.show();
                            }
                            if (AdConfig.exitFbNative.equals("1")) {
                                loadFbNativeAd();
                            } else {
                                onBackPressed();
                            }
                            break;
                        default:
                            onBackPressed();
                            break;
                    }
                }else {
                    onBackPressed();
                }
            }catch (Exception ex){
                ex.printStackTrace();
                AdConfig.logError("exitInterstitial",ex.getMessage());
            }

        } else {

            if (AdConfig.commonAdType == null || AdConfig.commonAdType.equals("")) {
                AdConfig.commonAdType = "1";
            }
            if (AdConfig.commonFbNative == null || AdConfig.commonFbNative.equals("")) {
                AdConfig.commonFbNative = "0";
            }
            if (AdConfig.commonGoogleNative == null || AdConfig.commonGoogleNative.equals("")) {
                AdConfig.commonGoogleNative = "0";
            }

            this.where = where;
            // A missing stamp reads as 0, so on first use the difference is the whole epoch time
            // and the interval check passes.
            long loadTime = prefs.preferences.getLong("INTERSTITIAL_LOAD_TIME",0);
            long currentTime = System.currentTimeMillis();
            long TIME_DIFF_TO_LOAD_AD = currentTime - loadTime;
            // Truncated to whole seconds. Example: a stamp 29,900 ms old gives diff 29, which is
            // below the default 30, so no ad is shown; 30,000 ms gives 30 and an ad is allowed.
            long diff = TimeUnit.MILLISECONDS.toSeconds(TIME_DIFF_TO_LOAD_AD);
            System.out.println("TIME DIFF :: "+diff);
            // The default of 30 seconds applies unless adIntervalSeconds holds a non-empty value,
            // which is then parsed as an integer.
            int adInterval = 30;
            if (AdConfig.adIntervalSeconds != null && !AdConfig.adIntervalSeconds.equals("")) {
                adInterval = Integer.parseInt(AdConfig.adIntervalSeconds);
            }
            try {
                if(AdConfig.canShowAd(this)){
                    // Unknown ad types behave like type "1"
                    int idx = 0;
                    switch (AdConfig.commonAdType) {
                        case "4":
                            idx = 3;
                            break;
                        case "3":
                            idx = 2;
                            break;
                        case "2":
                            idx = 1;
                            break;
                        case "1":
                            idx = 0;
                            break;
                    }
                    // Each case repeats the same interval gate; a call that arrives too soon after
                    // the last stamp finishes without an ad.
                    switch (idx) {
                        // Alternating type "4": the FB turn shows a native ad or the preloaded FB
                        // interstitial, falling back to Google. The Google turn shows a native ad
                        // or the Google interstitial, which uses the preloaded one when ready.
                        case 3:
                            if(diff >= adInterval){
                                if (AdConfig.nextAdNetwork.equals("fb")) {
                                    if (loadingDialog != null){
                                        loadingDialog.show();
                                    }
                                    AdConfig.nextAdNetwork = "google";
                                    if (AdConfig.commonFbNative.equals("1")) {
                                        loadFbNativeAd();
                                    } else {
                                        showFbInterstitialThenLoad(where);
                                    }
                                } else if (AdConfig.nextAdNetwork.equals("google")) {
                                    if (loadingDialog != null){
                                        loadingDialog.show();
                                    }
                                    AdConfig.nextAdNetwork = "fb";
                                    if (AdConfig.commonGoogleNative.equals("1")) {
                                        loadAdMobNative();
                                    } else {
                                        showGoogleInterstitial(where);
                                    }

                                }
                            } else {
                                onBackPressed();
                            }
                            break;
                        // Alternating type "3": the interstitial branches always load a fresh ad
                        // through loadFbInterstitial or loadGoogleInterstitial and never use the
                        // preloaded objects in AdConfig.
                        case 2:
                            if(diff >= adInterval){
                                if (AdConfig.nextAdNetwork.equals("fb")) {
                                    if (loadingDialog != null){
                                        loadingDialog.show();
                                    }
                                    AdConfig.nextAdNetwork = "google";
                                    if (AdConfig.commonFbNative.equals("1")) {
                                        loadFbNativeAd();
                                    } else {
                                        loadFbInterstitial();
                                    }
                                } else {
                                    if (loadingDialog != null){
                                        loadingDialog.show();
                                    }
                                    AdConfig.nextAdNetwork = "fb";
                                    if (AdConfig.commonGoogleNative.equals("1")) {
                                        loadAdMobNative();
                                    } else {
                                        loadGoogleInterstitial();
                                    }
                                }
                            } else {
                                onBackPressed();
                            }

                            break;
                        // Google-only type "2": a native ad if commonGoogleNative is "1", else a
                        // Google interstitial, preloaded when available.
                        case 1:
                            if(diff >= adInterval){
                                if (loadingDialog != null){
                                    loadingDialog.show();
                                }
                                if (AdConfig.commonGoogleNative.equals("1")) {
                                    loadAdMobNative();
                                } else {
                                    showGoogleInterstitial(where);
                                }
                            } else {
                                onBackPressed();
                            }

                            break;
                        // FB-only type "1": a native ad if commonFbNative is "1", else the
                        // preloaded FB interstitial, with a Google interstitial when none is ready
                        // or it errors.
                        case 0:
                            if(diff >= adInterval){
                                if (loadingDialog != null){
                                    loadingDialog.show();
                                }
                                if (AdConfig.commonFbNative.equals("1")) {
                                    loadFbNativeAd();
                                } else {
                                    showFbInterstitialThenGoogle(where);
                                }
                            } else {
                                onBackPressed();
                            }
                            break;
                    }
                }else {
                    onBackPressed();
                }
            }catch (Exception ex){
                ex.printStackTrace();
                AdConfig.logError("commonInterstitial",ex.getMessage());
            }

        }
    }

    /**
     * Shows the FB interstitial that AdConfig preloaded. When none is ready, it starts both the
     * Google interstitial path and a fresh FB interstitial load.
     */
    public void showFbInterstitialThenLoad(final String where) {
        long currentTime = System.currentTimeMillis();
        prefs.editor.putLong("INTERSTITIAL_LOAD_TIME",currentTime);
        prefs.editor.commit();
        // Usable only when a preloaded object exists and reports a loaded ad.
        if (AdConfig.preloadedFbInterstitial != null && AdConfig.preloadedFbInterstitial.isAdLoaded()) {
            // Attaches a listener to the shared preloaded object so that closing or failing ends
            // this screen.
            AdConfig.preloadedFbInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Clearing the shared slot stops a later caller from trying to show an ad that
                    // has already been used.
                    AdConfig.preloadedFbInterstitial = null;
                    AdConfig.adPreloader.preloadFbInterstitial();
                    onBackPressed();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    AdConfig.preloadedFbInterstitial = null;
                    onBackPressed();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            AdConfig.preloadedFbInterstitial.show();
        } else {
            // Both calls run, so a Google interstitial is requested alongside a new FB
            // interstitial load whose outcome is handled by InterstitialLoadListener.
            AdConfig.preloadedFbInterstitial = null;
            showGoogleInterstitial(where);
            loadFbInterstitial();
        }
    }

    /**
     * Like showFbInterstitialThenLoad, except that an FB display error falls back to the Google
     * interstitial, and no extra FB load starts when nothing is preloaded.
     */
    public void showFbInterstitialThenGoogle(final String where) {
        long currentTime = System.currentTimeMillis();
        prefs.editor.putLong("INTERSTITIAL_LOAD_TIME",currentTime);
        prefs.editor.commit();
        if (AdConfig.preloadedFbInterstitial != null && AdConfig.preloadedFbInterstitial.isAdLoaded()) {
            AdConfig.preloadedFbInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e("onError: ", "ooo");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    AdConfig.preloadedFbInterstitial = null;
                    AdConfig.adPreloader.preloadFbInterstitial();
                    onBackPressed();
                }

                // The loading dialog is not dismissed here; it stays up while the Google path
                // takes over, and that path's listener dismisses it.
                @Override
                public void onError(Ad ad, AdError adError) {
                    AdConfig.logError("GoogleInterstitial",adError.getErrorMessage());
                    Log.e("onError: ", "fffff");
                    AdConfig.preloadedFbInterstitial = null;
                    showGoogleInterstitial(where);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e("onError: ", "ggg");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e("onError: ", "hhh");
                }
            });

            AdConfig.preloadedFbInterstitial.show();
        } else {
            AdConfig.preloadedFbInterstitial = null;
            showGoogleInterstitial(where);
        }
    }

    /**
     * Shows the preloaded Google interstitial, or falls back to loadGoogleInterstitial, which
     * builds and loads a new one.
     */
    public void showGoogleInterstitial(final String where) {
        long currentTime = System.currentTimeMillis();
        prefs.editor.putLong("INTERSTITIAL_LOAD_TIME",currentTime);
        prefs.editor.commit();
        // Used only when a preloaded object exists and has loaded; otherwise a new one is loaded.
        if (AdConfig.preloadedGoogleInterstitial != null && AdConfig.preloadedGoogleInterstitial.isLoaded()) {
            // Replaces any listener already on the shared preloaded object, so its close and
            // failure now end this activity.
            AdConfig.preloadedGoogleInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }

                // onAdClosed and onAdFailedToLoad end alike: they dismiss the dialog, clear the
                // slot, request the next preload, then finish.
                @Override
                public void onAdClosed() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    AdConfig.preloadedGoogleInterstitial = null;
                    AdConfig.adPreloader.preloadGoogleInterstitial();
                    onBackPressed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdConfig.logError("GoogleInterstitial",loadAdError.getMessage());
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    AdConfig.preloadedGoogleInterstitial = null;
                    AdConfig.adPreloader.preloadGoogleInterstitial();
                    onBackPressed();
                }
            });

            // Shown immediately, since isLoaded was checked just above.
            AdConfig.preloadedGoogleInterstitial.show();
        } else {
            // Clears a slot that holds an unloaded object before the fresh load starts.
            AdConfig.preloadedGoogleInterstitial = null;
            loadGoogleInterstitial();
        }
    }

    //google interstitial ad
    @SuppressLint("MissingPermission")
    public void loadGoogleInterstitial() {
        // Each call builds a new InterstitialAd, replacing the googleInterstitial field. When the
        // configured unit id is null or empty, a fixed id string is used. What happens once the ad
        // loads or fails is left to GoogleInterstitialListener, which is given this activity.
        long currentTime = System.currentTimeMillis();
        prefs.editor.putLong("INTERSTITIAL_LOAD_TIME",currentTime);
        prefs.editor.commit();
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.googleInterstitialId != null && !AdConfig.googleInterstitialId.equals("")) {
            googleInterstitial.setAdUnitId(AdConfig.googleInterstitialId);
        } else {
            googleInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        }
        googleInterstitial.loadAd(new AdRequest.Builder().build());
        googleInterstitial.setAdListener(new GoogleInterstitialListener(this));
    }

    /**
     * Puts an FB native ad in this activity's own layout rather than a separate ad window. The new
     * NativeAd and the inflated nativeAdLayout are kept in fields of this activity, the object
     * passed to NativeFbAdListener, which handles the load result.
     */
    public final void loadFbNativeAd() {
        long currentTime = System.currentTimeMillis();
        prefs.editor.putLong("INTERSTITIAL_LOAD_TIME",currentTime);
        prefs.editor.commit();
        adContainer.setVisibility(View.VISIBLE);
        // Clears views from any earlier native load, so only one ad_container layout sits in
        // adContainer.
        adContainer.removeAllViews();
        // The dialog is dismissed before the ad arrives, because the native ad is drawn in this
        // activity's views, which the dialog would cover.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        LayoutInflater lInflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false, so that adContainer's layout params are applied, and
        // then added explicitly on the next line.
        RelativeLayout layout = (RelativeLayout) lInflater.inflate(R.layout.ad_container, adContainer, false);
        adContainer.addView(layout);

        nativeAdLayout = layout.findViewById(R.id.native_fad_container);
        // Falls back to a fixed placement id string when fbNativeId is null or empty.
        if (AdConfig.fbNativeId != null && !AdConfig.fbNativeId.equals("")) {
            nativeAd = new NativeAd(this, AdConfig.fbNativeId);
        } else {
            nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
        }
        nativeAd.buildLoadAdConfig().withAdListener(new NativeFbAdListener(this));
        nativeAd.loadAd();
    }

    /**
     * Google counterpart of loadFbNativeAd: the same stamping, clearing and dialog dismissal, then
     * an AdLoader whose success and failure go to NativeAdLoadedListener and
     * NativeAdFailureListener, each given this activity.
     */
    public final void loadAdMobNative() {
        long currentTime = System.currentTimeMillis();
        prefs.editor.putLong("INTERSTITIAL_LOAD_TIME",currentTime);
        prefs.editor.commit();
        adContainer.setVisibility(View.VISIBLE);
        adContainer.removeAllViews();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        LayoutInflater lInflater = LayoutInflater.from(this);
        RelativeLayout layout = (RelativeLayout) lInflater.inflate(R.layout.ad_container, adContainer, false);
        // Both the Google and FB containers are looked up in the new layout and stored in fields
        // before it is attached.
        nativeGadContainer = layout.findViewById(R.id.native_gad_container);
        nativeAdLayout = layout.findViewById(R.id.native_fad_container);
        adContainer.addView(layout);

        AdLoader.Builder builder;

        // Falls back to a fixed unit id string when googleNativeId is null or empty.
        if (AdConfig.googleNativeId != null && !AdConfig.googleNativeId.equals("")) {
            builder = new AdLoader.Builder(this, AdConfig.googleNativeId);
        } else {
            builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_UNIT_ID");
        }

        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

        // Video in native ads starts with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        builder.withAdListener(new NativeAdFailureListener(this));

        AdLoader nativeAdLoader = builder.build();
        // The request registers one device hash as a test device.
        nativeAdLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }

    //interstitial fb
    public void loadFbInterstitial() {
        // Builds a new FB InterstitialAd for each call, replacing the interstitialAd field; its
        // load result is handled by InterstitialLoadListener, which is given this activity.
        long currentTime = System.currentTimeMillis();
        prefs.editor.putLong("INTERSTITIAL_LOAD_TIME",currentTime);
        prefs.editor.commit();
        // Falls back to a fixed placement id string when fbInterstitialId is null or empty.
        if (AdConfig.fbInterstitialId != null && !AdConfig.fbInterstitialId.equals("")) {
            interstitialAd = new InterstitialAd(this, AdConfig.fbInterstitialId);
        } else {
            interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        }
        interstitialAd.loadAd();
        interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialLoadListener(this));
    }

    /**
     * Overridden without calling super, so both the Back key and every internal finish return
     * RESULT_OK to the caller with the where value, whether or not an ad was shown.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("where", where);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * A dialog still showing when its activity is destroyed leaks its window, so it is dismissed
     * here. Nulling it makes the null checks in any later listener skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog!=null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
        loadingDialog=null;
    }
}
