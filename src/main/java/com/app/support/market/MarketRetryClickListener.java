/*
 * For MarketActivity: each click asks AdConfig.isNetworkAvailable and dismisses noInternetDialog
 * only while online; clicks made offline leave the dialog showing.
 */
package com.app.support.market;

import android.view.View;

import com.app.support.config.AdConfig;
import com.eldemex.socialmedia.market.MarketActivity;

/**
 * The no-internet dialog's retry button: closes the dialog once the connection is back.
 */
public class MarketRetryClickListener implements View.OnClickListener {
    public final MarketActivity activity;

    public MarketRetryClickListener(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AdConfig.isNetworkAvailable(activity)) {
            activity.noInternetDialog.dismiss();
        }
    }
}
