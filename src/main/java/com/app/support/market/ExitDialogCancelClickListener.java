/*
 * Does the same as ExitCancelClickListener, but for ExitDialogActivity: any click dismisses
 * noInternetDialog whatever the connection state, and the activity stays open.
 */
package com.app.support.market;

import android.view.View;

import com.eldemex.socialmedia.market.ExitDialogActivity;

/**
 * The no-internet dialog's cancel button: closes the dialog.
 */
public class ExitDialogCancelClickListener implements View.OnClickListener {
    public final ExitDialogActivity activity;

    public ExitDialogCancelClickListener(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noInternetDialog.dismiss();
    }
}
