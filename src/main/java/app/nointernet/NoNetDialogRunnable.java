/*
 * Builds and shows a new styled dialog each time it runs, with its buttons wired inline rather
 * than to the shared noInternetDialog. A retry while offline posts a fresh instance, so the dialog
 * keeps coming back until the connection returns or the user dismisses it.
 */
package app.nointernet;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldemex.socialmedia.Activities.SplashActivity;
import com.eldemex.socialmedia.Activities.WebViewActivity;
import com.eldemex.socialmedia.R;

/**
 * The browser's no-connection dialog when it opens offline. A retry tap while online reloads the
 * page; while still offline it shows the dialog again.
 */
public class NoNetDialogRunnable implements Runnable {
    public final WebViewActivity activity;

    public NoNetDialogRunnable(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A finishing activity can no longer show a dialog, so nothing is built once it is
        // closing.
        if (!activity.isFinishing()) {
            final Dialog noNetDialog = new Dialog(activity);
            noNetDialog.setContentView(R.layout.nointernetdialog);
            noNetDialog.setTitle(R.string.app_name);
            LinearLayout linearlayout = noNetDialog.findViewById(R.id.linearlayout);
            TextView title = noNetDialog.findViewById(R.id.textView1);
            TextView message = noNetDialog.findViewById(R.id.textView2);
            TextView dismiss = noNetDialog.findViewById(R.id.noneedbtn);
            TextView retry = noNetDialog.findViewById(R.id.retrybtn);
            title.setTypeface(SplashActivity.ralewayFont);
            message.setTypeface(SplashActivity.ralewayFont);
            dismiss.setTypeface(SplashActivity.ralewayFont);
            retry.setTypeface(SplashActivity.ralewayFont);
            // The text colour is resolved once and shared by the title and message; the buttons
            // keep the layout's colours.
            int text = activity.getResources().getColor(activity.nightMode ? R.color.darktext : R.color.lighttext);
            linearlayout.setBackgroundColor(activity.getResources().getColor(activity.nightMode ? R.color.darkbg : R.color.lightbg));
            title.setTextColor(text);
            message.setTextColor(text);
            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noNetDialog.dismiss();
                }
            });
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the check, so the offline path never leaves two dialogs on
                    // screen.
                    noNetDialog.dismiss();
                    if (activity.networkChecker.isConnected()) {
                        activity.webView.reload();
                    } else {
                        // The new dialog is built on a later pass of the main thread's message
                        // loop, 10 ms on, rather than inside this click; new Handler() binds to
                        // the click's thread.
                        new Handler().postDelayed(new NoNetDialogRunnable(activity), 10);
                    }
                }
            });
            noNetDialog.show();
        }
    }
}
