/*
 * Only dismisses WebViewActivity's noInternetDialog; unlike the retry listener, it neither reloads
 * the page nor checks the connection.
 */
package app.nointernet;

import android.view.View;

import com.eldemex.socialmedia.Activities.WebViewActivity;

/**
 * The browser's no-internet dialog's cancel button: closes the dialog.
 */
public class NoInternetCancelListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public NoInternetCancelListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noInternetDialog.dismiss();
    }
}
