/*
 * Dismisses MarketActivity's noInternetDialog on any click without checking the connection, unlike
 * MarketRetryClickListener, which first checks it.
 */
package com.app.support.market;

import android.view.View;

import com.eldemex.socialmedia.market.MarketActivity;

/**
 * The no-internet dialog's cancel button: closes the dialog.
 */
public class MarketCancelClickListener implements View.OnClickListener {
    public final MarketActivity activity;

    public MarketCancelClickListener(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noInternetDialog.dismiss();
    }
}
