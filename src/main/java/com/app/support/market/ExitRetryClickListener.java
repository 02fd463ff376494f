/*
 * Does the same check for ExitActivity: a click dismisses noInternetDialog only when
 * AdConfig.isNetworkAvailable reports a connection, and otherwise the dialog stays open for
 * another try.
 */
package com.app.support.market;

import android.view.View;

import com.app.support.config.AdConfig;
import com.eldemex.socialmedia.market.ExitActivity;

/**
 * The no-internet dialog's retry button: closes the dialog once the connection is back.
 */
public class ExitRetryClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitRetryClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AdConfig.isNetworkAvailable(activity)) {
            activity.noInternetDialog.dismiss();
        }
    }
}
