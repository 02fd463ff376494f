/*
 * Holds an ExitActivity and, on any click, dismisses its noInternetDialog without checking the
 * connection; that dialog must already exist when a click arrives.
 */
package com.app.support.market;

import android.view.View;

import com.eldemex.socialmedia.market.ExitActivity;

/**
 * The no-internet dialog's cancel button: closes the dialog.
 */
public class ExitCancelClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitCancelClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noInternetDialog.dismiss();
    }
}
