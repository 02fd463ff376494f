/*
 * Checks the connection afresh on each tap through WebViewActivity's networkChecker.
 */
package app.nointernet;

import android.view.View;

import com.eldemex.socialmedia.Activities.WebViewActivity;

/**
 * The browser's no-internet dialog's retry button: once the connection is back, closes the dialog
 * and reloads the page.
 */
public class NoInternetRetryListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public NoInternetRetryListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While still offline the tap does nothing and the dialog stays open, so the user can try
        // again.
        if (activity.networkChecker.isConnected()) {
            activity.noInternetDialog.dismiss();
            activity.webView.reload();
        }
    }
}
