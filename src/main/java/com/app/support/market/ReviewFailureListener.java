/*
 * Serves as the fallback for a failed review request on ExitDialogActivity: it builds a market
 * details link from the activity's own package name and starts a view intent with it.
 */
package com.app.support.market;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.eldemex.socialmedia.market.ExitDialogActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * When the review request fails, opens the app's page in the store instead.
 */
public class ReviewFailureListener implements OnFailureListener {

    public final ExitDialogActivity activity;

    public ReviewFailureListener(ExitDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException ignored) {
            // No store app to open the page: nothing more to do.
        }
    }
}
