/*
 * Exit confirmation screen with a smiley rating, a large native ad and two buttons. The no button
 * (btn_no) runs an interstitial chosen by AdConfig.adType, and the ad close and failure callbacks
 * here, the test-ad result in onActivityResult and the offline branch of showTestAd all end in
 * launchExitActivity, which starts ExitActivity in a cleared task and finishes this screen. The
 * yes button (btn_yes) asks Play for the in-app review flow. Interstitials live in AdConfig's
 * static fields: each show method clears the one it used and asks AdConfig.adLoader for a new one.
 */
package com.eldemex.socialmedia.market;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.support.config.AdConfig;
import com.app.support.market.ExitDialogCancelClickListener;
import com.app.support.market.ExitDialogFbAdListener;
import com.app.support.market.ExitDialogGoogleAdListener;
import com.app.support.market.ExitDialogRetryClickListener;
import com.app.support.market.ReviewFailureListener;
import com.app.support.market.ReviewRequestListener;
import app.ads.nativeads2.NativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import com.eldemex.socialmedia.Activities.TestAdActivity;
import com.eldemex.socialmedia.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.hsalf.smilerating.SmileRating;

public class ExitDialogActivity extends AppCompatActivity implements InternetConnectivityListener {

    public static final int DEFAULT_MODE = 0;

    public Button noButton, yesButton;

    public RelativeLayout topLayout;

    /**
     * Holds the where value of the last ad path started.
     */
    public String exitReason = "";

    /**
     * Non-cancelable dialog shown while an interstitial is prepared or shown; the ad close and
     * failure callbacks and onDestroy dismiss it.
     */
    public Dialog loadingDialog;
    public InternetAvailabilityChecker connectivityHelper;
    public Dialog noInternetDialog;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout gadContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdConfig.initActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit_dialog);

        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.ad_load_dialog);

        connectivityHelper = InternetAvailabilityChecker.getInstance();
        connectivityHelper.addInternetConnectivityListener(this); //attach it to the listner/

        noInternetDialog = new Dialog(this);
        noInternetDialog.setContentView(R.layout.dialog_nointernet);
        noInternetDialog.setCancelable(false);
        WindowManager.LayoutParams lp = noInternetDialog.getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        noInternetDialog.getWindow().setAttributes(lp);
        noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btn_cancel = noInternetDialog.findViewById(R.id.btn_cancel);
        Button btn_retry = noInternetDialog.findViewById(R.id.btn_retry);
        btn_cancel.setOnClickListener(new ExitDialogCancelClickListener(this));
        btn_retry.setOnClickListener(new ExitDialogRetryClickListener(this));

        SmileRating smileRating = findViewById(R.id.smile_rating);
        // The listener overrides nothing, so picking a smiley has no effect in this class;
        // setSelectedSmile only presets the face shown when the screen opens.
        smileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {});
        smileRating.setSelectedSmile(4);

        noButton = findViewById(R.id.btn_no);
        yesButton = findViewById(R.id.btn_yes);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or empty settings fall back to adType "1" and both test flags "0", so the
                // switch and the equals("1") checks below never run on null. For example, an unset
                // adType goes down the Facebook path of case "1".
                if (AdConfig.adType == null || AdConfig.adType.equals("")) {
                    AdConfig.adType = "1";
                }
                if (AdConfig.fbTestAd == null || AdConfig.fbTestAd.equals("")) {
                    AdConfig.fbTestAd = "0";
                }
                if (AdConfig.googleTestAd == null || AdConfig.googleTestAd.equals("")) {
                    AdConfig.googleTestAd = "0";
                }
                exitReason = "yes";
                // Offline, no ad is tried; onBackPressed is not overridden in this class, so the
                // default back handling runs.
                if (AdConfig.isNetworkAvailable(ExitDialogActivity.this)) {
                    // Case "1" and any unknown value try the Facebook interstitial, which falls
                    // back to AdMob; case "2" goes to AdMob only; case "3" alternates networks
                    // between taps. With a test flag of "1" for the chosen network, TestAdActivity
                    // is shown instead of a real ad.
                    switch (AdConfig.adType) {
                        case "1": {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            /*Facebook Interstitial Ad*/
                            if (AdConfig.fbTestAd.equals("1")) {
                                showTestAd("yes");
                            } else {
                                showFacebookInterstitial("yes");
                            }
                        }
                        break;
                        case "2": {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            /*Admob Interstitial Ad*/
                            if (AdConfig.googleTestAd.equals("1")) {
                                showTestAd("yes");
                            } else {
                                showAdMobInterstitial("yes");
                            }
                        }
                        break;
                        case "3": {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            // AdConfig.nextAdNetwork records whose turn it is: with "fb" this tap
                            // uses Facebook and sets "google", so the next tap takes the else
                            // branch, uses AdMob and sets "fb" again. The value is flipped before
                            // the ad is shown, so a failed ad still passes the turn on.
                            if (AdConfig.nextAdNetwork.equals("fb")) {
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                                AdConfig.nextAdNetwork = "google";
                                if (AdConfig.fbTestAd.equals("1")) {
                                    showTestAd("yes");
                                } else if (AdConfig.fbInterstitial != null && AdConfig.fbInterstitial.isAdLoaded()) {
                                    // This path attaches ExitDialogFbAdListener rather than the
                                    // inline listener of showFacebookInterstitial; a missing or
                                    // unloaded ad is cleared and AdMob is tried instead.
                                    AdConfig.fbInterstitial.buildLoadAdConfig().withAdListener(new ExitDialogFbAdListener(ExitDialogActivity.this));
                                    AdConfig.fbInterstitial.show();
                                } else {
                                    AdConfig.fbInterstitial = null;
                                    showAdMobInterstitial("yes");
                                }
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                                AdConfig.nextAdNetwork = "fb";
                                if (AdConfig.googleTestAd.equals("1")) {
                                    showTestAd("yes");
                                } else {
                                    showAdMobInterstitial("yes");
                                }
                            }
                        }
                        break;
                        default: {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            /*Facebook Interstitial Ad*/
                            if (AdConfig.fbTestAd.equals("1")) {
                                showTestAd("yes");
                            } else {
                                showFacebookInterstitial("yes");
                            }
                        }
                        break;
                    }
                } else {
                    onBackPressed();
                }
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ReviewRequestListener launches the review flow once the request succeeds;
                // ReviewFailureListener handles a failed request.
                ReviewManager manager = ReviewManagerFactory.create(ExitDialogActivity.this);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(new ReviewRequestListener(ExitDialogActivity.this, manager));
                request.addOnFailureListener(new ReviewFailureListener(ExitDialogActivity.this));
            }
        });

        nativeAdLayout = findViewById(R.id.native_fad_container);
        gadContainer = findViewById(R.id.native_gad_container);
        topLayout = findViewById(R.id.layout_top);

        NativeAdLoader nativeAdLoader = new NativeAdLoader(this);
        // Offline, the top layout (layout_top) is hidden and no native ad is requested.
        if (AdConfig.isNetworkAvailable(this)) {
            nativeAdLoader.showInnerNativeLargeExit(nativeAdLayout, gadContainer);
        } else {
            topLayout.setVisibility(View.GONE);
        }

        // When online and AdConfig.adLoader exists, both interstitials are requested ahead of
        // time, after AdConfig.prepareAds, so a later tap on the no button may find them loaded.
        if (AdConfig.adLoader != null) {
            if (AdConfig.isNetworkAvailable(this)) {
                AdConfig.prepareAds();
                AdConfig.adLoader.loadFbInterstitial();
                AdConfig.adLoader.loadGoogleInterstitial();
            }
        }
    }

    /**
     * Builds a fresh InterstitialAd held by this activity, not by AdConfig, and starts loading it;
     * what follows the load is left to ExitDialogGoogleAdListener. A null or empty
     * AdConfig.googleInterstitialId falls back to the fixed unit id below.
     */
    @SuppressLint("MissingPermission")
    public void loadAdMobInterstitial() {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.googleInterstitialId == null || AdConfig.googleInterstitialId.equals("")) {
            adMobInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        } else {
            adMobInterstitial.setAdUnitId(AdConfig.googleInterstitialId);
        }
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        adMobInterstitial.setAdListener(new ExitDialogGoogleAdListener(this));
    }

    public void launchExitActivity() {
        // NEW_TASK with CLEAR_TASK clears the task ExitActivity starts in, so it is left alone
        // there, and EXCLUDE_FROM_RECENTS keeps that task out of the recent apps list; finish then
        // ends this activity too.
        Intent i = new Intent(ExitDialogActivity.this, ExitActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(i);
        finish();
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            if (noInternetDialog != null && noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
            }
        } else {
            if (!AdConfig.isNetworkAvailable(this)) {
                if (noInternetDialog != null) {
                    noInternetDialog.show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the startActivityForResult call in showTestAd; whatever the
        // result code, and with or without data, the user goes on to ExitActivity.
        if (requestCode == 1000) {
            if (data != null) {
                data.getStringExtra("where");
            }
            launchExitActivity();
        }
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed before super.onDestroy so their windows do not outlive the
        // activity; the loading dialog reference is dropped only when it was still showing.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        // Matches the addInternetConnectivityListener(this) registration in onCreate.
        connectivityHelper.removeInternetConnectivityChangeListener(this);
        super.onDestroy();
    }

    /*Test Ad*/
    public final void showTestAd(String where) {
        // The same defaults as the no button are applied, so this method also works when reached
        // without that handler running first.
        if (AdConfig.adType == null || AdConfig.adType.equals("")) {
            AdConfig.adType = "1";
        }
        if (AdConfig.fbTestAd == null || AdConfig.fbTestAd.equals("")) {
            AdConfig.fbTestAd = "0";
        }
        if (AdConfig.googleTestAd == null || AdConfig.googleTestAd.equals("")) {
            AdConfig.googleTestAd = "0";
        }
        exitReason = where;
        // Online, TestAdActivity is opened as an exit-time ad (issplash false, isexit true) and
        // its result comes back through onActivityResult; offline, the test ad is skipped and
        // ExitActivity starts at once.
        if (AdConfig.isNetworkAvailable(this)) {
            Intent bgActivity = new Intent(this, TestAdActivity.class);
            bgActivity.putExtra("where", where);
            bgActivity.putExtra("issplash", false);
            bgActivity.putExtra("isexit", true);
            startActivityForResult(bgActivity, 1000);
        } else {
            launchExitActivity();
        }
    }

    public void showFacebookInterstitial(String where) {
        // Only a loaded ad in AdConfig.fbInterstitial is shown; otherwise the field is cleared and
        // showAdMobInterstitial takes over with the same where.
        if (AdConfig.fbInterstitial != null && AdConfig.fbInterstitial.isAdLoaded()) {
            AdConfig.fbInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e("onError: ", "ooo");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Closing the ad dismisses the loading dialog, clears the used ad, asks
                    // AdConfig.adLoader for a new one and moves on to ExitActivity.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    AdConfig.fbInterstitial = null;
                    AdConfig.adLoader.loadFbInterstitial();
                    launchExitActivity();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    // A Facebook error does not end the flow: the ad is cleared and AdMob is tried
                    // with the same where.
                    Log.e("onError: ", "fffff");
                    AdConfig.logAdError("FbInterstitial", adError.getErrorMessage());
                    AdConfig.fbInterstitial = null;
                    showAdMobInterstitial(where);

                }


                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.e("onError: ", "ggg");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.e("onError: ", "hhh");
                }

            });

            AdConfig.fbInterstitial.show();
        } else {
            AdConfig.fbInterstitial = null;
            showAdMobInterstitial(where);
        }
    }

    public void showAdMobInterstitial(String where) {
        // Only a loaded AdConfig.googleInterstitial is shown; otherwise the field is cleared and a
        // new per-activity ad is loaded by loadAdMobInterstitial.
        if (AdConfig.googleInterstitial != null && AdConfig.googleInterstitial.isLoaded()) {

            AdConfig.googleInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // Closed and failed ads are handled alike: the loading dialog is dismissed,
                    // the used ad cleared, a replacement requested from AdConfig.adLoader and
                    // ExitActivity started.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    AdConfig.googleInterstitial = null;
                    AdConfig.adLoader.loadGoogleInterstitial();
                    launchExitActivity();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    AdConfig.logAdError("GoogleInterstitial", loadAdError.getMessage());
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    AdConfig.googleInterstitial = null;
                    AdConfig.adLoader.loadGoogleInterstitial();
                    launchExitActivity();
                }
            });

            AdConfig.googleInterstitial.show();
        } else {
            AdConfig.googleInterstitial = null;
            loadAdMobInterstitial();
        }
    }
}
