/*
 * Checks the connection through AdConfig.isNetworkAvailable on every click. While offline the
 * click does nothing and the dialog stays up, so the user can press retry again.
 */
package com.app.support.market;

import android.view.View;

import com.app.support.config.AdConfig;
import com.eldemex.socialmedia.market.ExitDialogActivity;

/**
 * The no-internet dialog's retry button: closes the dialog once the connection is back.
 */
public class ExitDialogRetryClickListener implements View.OnClickListener {
    public final ExitDialogActivity activity;

    public ExitDialogRetryClickListener(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AdConfig.isNetworkAvailable(activity)) {
            activity.noInternetDialog.dismiss();
        }
    }
}
