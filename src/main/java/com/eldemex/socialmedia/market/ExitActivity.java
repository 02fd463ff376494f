/*
 * Farewell screen that shows native ads and then closes itself two seconds after it is created;
 * ExitDialogActivity starts it in a cleared task. While it is up it listens for connectivity
 * changes and shows a non-cancelable no-internet dialog when the network drops. The listener is
 * added in onCreate and removed in onDestroy, and the dialog is dismissed there before the
 * activity goes away.
 */
package com.eldemex.socialmedia.market;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.support.config.AdConfig;
import com.app.support.market.ExitCancelClickListener;
import com.app.support.market.ExitRetryClickListener;
import app.ads.nativeads2.NativeAdLoader;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import com.eldemex.socialmedia.R;
import com.facebook.ads.NativeAdLayout;

public class ExitActivity extends AppCompatActivity implements InternetConnectivityListener {

    public InternetAvailabilityChecker connectivityHelper;

    public Dialog noInternetDialog;
    public NativeAdLayout nativeFadContainer;
    public LinearLayout nativeGadContainer;
    public ViewGroup adViewFads;
    public LinearLayout adViewGads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdConfig.initActivity(this);
        super.onCreate(savedInstanceState);

        // Below API 26 the screen is locked to portrait; from API 26 up no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_exit);


        connectivityHelper = InternetAvailabilityChecker.getInstance();
        // Every listener added here is removed in onDestroy. Keep the two calls paired.
        connectivityHelper.addInternetConnectivityListener(this); //attach it to the listner/

        noInternetDialog = new Dialog(this);
        noInternetDialog.setContentView(R.layout.dialog_nointernet);
        // Back and outside taps do not close this dialog. Only its buttons or a true call to
        // onInternetConnectivityChanged close it.
        noInternetDialog.setCancelable(false);
        WindowManager.LayoutParams lp = noInternetDialog.getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        noInternetDialog.getWindow().setAttributes(lp);
        noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btn_cancel = noInternetDialog.findViewById(R.id.btn_cancel);
        Button btn_retry = noInternetDialog.findViewById(R.id.btn_retry);
        btn_cancel.setOnClickListener(new ExitCancelClickListener(this));
        btn_retry.setOnClickListener(new ExitRetryClickListener(this));

        // The Handler runs on the main looper; after 2000 ms the activity closes. On API 21 and up
        // finishAndRemoveTask also takes the task out of the recent apps list, while older
        // versions only finish the activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask();
                } else {
                    finish();
                }
            }
        }, 2000);

        nativeFadContainer = findViewById(R.id.native_fad_container);
        nativeGadContainer = findViewById(R.id.native_gad_container);
        adViewFads = findViewById(R.id.adView_fads);
        adViewGads = findViewById(R.id.adView_gads);
        NativeAdLoader nativeAdLoader = new NativeAdLoader(this);
        nativeAdLoader.showFrontNativeExit(nativeFadContainer, nativeGadContainer, adViewFads, adViewGads);
    }

    /**
     * Back is swallowed, so the Back key cannot close this screen early; the two-second timer
     * above does.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            if (noInternetDialog != null && noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
            }
        } else {
            // A false event is checked again: the dialog appears only if
            // AdConfig.isNetworkAvailable also reports no network.
            if (!AdConfig.isNetworkAvailable(this)) {
                if (noInternetDialog != null) {
                    noInternetDialog.show();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving its activity.
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        connectivityHelper.removeInternetConnectivityChangeListener(this);
        super.onDestroy();
    }
}
