/*
 * Builds and shows the no-connection dialog for a detail tap in the category list, unless the
 * hosting activity is finishing. Every piece of state comes through holder.adapter.activity: the
 * theme flag, the connection check and categoryList. The Dismiss button only closes the dialog.
 * Retry either opens ListDetilasActivity with the app id of the item at position, or closes this
 * dialog and posts a DetailNoNetRetryRunnable, which shows the same dialog again and keeps the
 * cycle going on each offline tap.
 */
package app.nointernet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldemex.socialmedia.Activities.ListDetilasActivity;
import com.eldemex.socialmedia.Activities.SplashActivity;
import com.eldemex.socialmedia.R;

import app.social.core.adapters.CategoryListAdapter;

/**
 * run inflates views and shows a Dialog, so it has to be executed on the UI thread, for example
 * through a Handler post.
 */
public class DetailNoNetDialogRunnable implements Runnable {
    /**
     * Index into the activity's categoryList. It is read only when Retry is tapped while online,
     * and it is passed unchanged to each retry runnable.
     */
    public final int position;
    /**
     * The only route to the activity and its shared fields. It is handed on as is to
     * DetailNoNetRetryRunnable.
     */
    public final CategoryListAdapter.DetailClickListener holder;

    public DetailNoNetDialogRunnable(CategoryListAdapter.DetailClickListener detailClickListener, int position) {
        this.holder = detailClickListener;
        this.position = position;
    }

    @Override
    public void run() {
        // When the activity is finishing, no dialog is built and no retry is scheduled, so the
        // chain ends here.
        if (!this.holder.adapter.activity.isFinishing()) {
            final Dialog noNetDialog = new Dialog(this.holder.adapter.activity);
            noNetDialog.setContentView(R.layout.nointernetdialog);
            noNetDialog.setTitle(R.string.app_name);
            final LinearLayout linearlayout = noNetDialog.findViewById(R.id.linearlayout);
            final TextView title = noNetDialog.findViewById(R.id.textView1);
            final TextView message = noNetDialog.findViewById(R.id.textView2);
            // Title and message share the font held statically by SplashActivity.
            title.setTypeface(SplashActivity.ralewayFont);
            message.setTypeface(SplashActivity.ralewayFont);
            // The theme flag is read once, at build time, so a later theme change does not
            // recolour a dialog that is already open.
            if (this.holder.adapter.activity.isDarkTheme) {
                linearlayout.setBackgroundColor(this.holder.adapter.activity.getResources().getColor(R.color.darkbg));
                message.setTextColor(this.holder.adapter.activity.getResources().getColor(R.color.darktext));
                title.setTextColor(this.holder.adapter.activity.getResources().getColor(R.color.darktext));
            }else{
                linearlayout.setBackgroundColor(this.holder.adapter.activity.getResources().getColor(R.color.lightbg));
                message.setTextColor(this.holder.adapter.activity.getResources().getColor(R.color.lighttext));
                title.setTextColor(this.holder.adapter.activity.getResources().getColor(R.color.lighttext));
            }
            final TextView dismiss = noNetDialog.findViewById(R.id.noneedbtn);
            dismiss.setTypeface(SplashActivity.ralewayFont);
            dismiss.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            // The isShowing check makes a repeated tap after dismissal a no-op.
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
                            // Connectivity is checked again on every tap. While online, the
                            // dialog closes and the detail screen starts.
                            if (holder.adapter.activity.connectionDetector.isConnected()) {
                                final Intent intent = new Intent(holder.adapter.activity, ListDetilasActivity.class);
                                // position indexes categoryList at tap time, not at build time, so the
                                // list must still hold that index or get throws.
                                intent.putExtra("id", holder.adapter.activity.categoryList.get(position).getAppid());
                                noNetDialog.dismiss();
                                holder.adapter.activity.startActivity(intent);
                            } else {
                                // The current dialog is closed before its replacement is
                                // scheduled, so only one copy is on screen at a time.
                                if ((noNetDialog != null) && (noNetDialog.isShowing())) {
                                    noNetDialog.dismiss();
                                }
                                // new Handler() binds to the current thread's looper, so the
                                // replacement is built on this thread about 10 ms later, with the
                                // same holder and position.
                                new Handler().postDelayed(new DetailNoNetRetryRunnable(holder,position), 10);
                            }
                        }
                    }
            );
            // show comes last, so the dialog appears already styled and with both listeners
            // attached.
            noNetDialog.show();
        }
    }
}
