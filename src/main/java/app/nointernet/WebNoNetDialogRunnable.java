/*
 * Shows the no-connection dialog for a tapped list item, reached through a RecyclerClickListener
 * whose owner activity supplies nightMode, networkChecker and items. When online, Retry opens
 * ListDetilasActivity with the app id of the item at position. Otherwise, Retry closes the dialog
 * and posts WebNoNetRetryRunnable with the same listener and position, which repeats the dialog.
 * Dismiss only closes it. Nothing is shown if the owner is finishing.
 */
package app.nointernet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldemex.socialmedia.Activities.ListDetilasActivity;
import com.eldemex.socialmedia.Activities.RecyclerClickListener;
import com.eldemex.socialmedia.Activities.SplashActivity;
import com.eldemex.socialmedia.R;

/**
 * run builds and shows a Dialog, so it must be executed on the UI thread.
 */
public class WebNoNetDialogRunnable implements Runnable {
    /**
     * Index into owner.items, read only when Retry is tapped while online.
     */
    public final int position;
    /**
     * The listener whose owner field gives access to the activity and its shared state. It is
     * passed unchanged to the retry runnable.
     */
    public final RecyclerClickListener holder;

    public WebNoNetDialogRunnable(RecyclerClickListener recyclerClickListener, int position) {
        this.holder = recyclerClickListener;
        this.position = position;
    }

    @Override
    public void run() {
        // A finishing owner gets no dialog, and no retry chain starts.
        if ((!this.holder.owner.isFinishing()) ) {
            final Dialog noNetDialog = new Dialog(this.holder.owner);
            noNetDialog.setContentView(R.layout.nointernetdialog);
            noNetDialog.setTitle(R.string.app_name);
            final LinearLayout linearlayout = noNetDialog.findViewById(R.id.linearlayout);
            final TextView title = noNetDialog.findViewById(R.id.textView1);
            final TextView message = noNetDialog.findViewById(R.id.textView2);
            // Both text views use the font held statically by SplashActivity.
            title.setTypeface(SplashActivity.ralewayFont);
            message.setTypeface(SplashActivity.ralewayFont);
            // Colours are fixed from nightMode when the dialog is built.
            if (this.holder.owner.nightMode) {
                linearlayout.setBackgroundColor(this.holder.owner.getResources().getColor(R.color.darkbg));
                message.setTextColor(this.holder.owner.getResources().getColor(R.color.darktext));
                title.setTextColor(this.holder.owner.getResources().getColor(R.color.darktext));
            }else{
                linearlayout.setBackgroundColor(this.holder.owner.getResources().getColor(R.color.lightbg));
                message.setTextColor(this.holder.owner.getResources().getColor(R.color.lighttext));
                title.setTextColor(this.holder.owner.getResources().getColor(R.color.lighttext));
            }

            final TextView dismiss = noNetDialog.findViewById(R.id.noneedbtn);
            dismiss.setTypeface(SplashActivity.ralewayFont);
            dismiss.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            // The isShowing check makes a second tap after closing do nothing.
                            if ((noNetDialog != null) && (noNetDialog.isShowing())) {
                                noNetDialog.dismiss();
                            }
                        }
                    }
            );

            final TextView retry = noNetDialog.findViewById(R.id.retrybtn);
            retry.setTypeface(SplashActivity.ralewayFont);
            retry.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            // Rechecked on every tap. While online, the dialog closes and the
                            // detail screen starts.
                            if (holder.owner.networkChecker.isConnected()) {
                                final Intent intent = new Intent(holder.owner, ListDetilasActivity.class);
                                // Uses position against the activity's items at tap time, so
                                // that index must still exist or get throws.
                                intent.putExtra("id", holder.owner.items.get(position).getAppid());
                                noNetDialog.dismiss();
                                holder.owner.startActivity(intent);
                            } else {
                                // The current dialog is closed before the next one is scheduled,
                                // so dialogs do not pile up.
                                if ((noNetDialog != null) && (noNetDialog.isShowing())) {
                                    noNetDialog.dismiss();
                                }
                                // new Handler() uses the current thread's looper, so the next
                                // round runs here about 10 ms later.
                                new Handler().postDelayed(new WebNoNetRetryRunnable(holder,position), 10);

                            }

                        }
                    }
            );

            // Shown last, once both buttons are wired.
            noNetDialog.show();
        }



    }
}
