/*
 * Shows the no-connection dialog again after a Retry tap on the detail path found no network. Each
 * further offline Retry posts a new instance of this class, so the cycle can repeat without limit
 * until the device is online or the user taps Dismiss. The activity, theme flag, connection check
 * and categoryList are all read through holder.adapter.activity at the moment they are used. While
 * online, Retry opens ListDetilasActivity with the selected item's app id.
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
 * Holds only its two final fields, and a fresh instance is created for each retry round.
 */
public class DetailNoNetRetryRunnable implements Runnable {
    /**
     * Gives access to the activity through adapter.activity. The same reference is carried through
     * every round of the cycle.
     */
    public final CategoryListAdapter.DetailClickListener holder;
    /**
     * The list index captured at the original tap. It is checked against categoryList only when
     * Retry succeeds.
     */
    public final int position;

    public DetailNoNetRetryRunnable(CategoryListAdapter.DetailClickListener detailClickListener, int position) {
        this.holder = detailClickListener;
        this.position = position;
    }

    @Override
    public void run() {
        // If the activity started finishing during the delay, this delayed runnable shows nothing
        // and the chain stops.
        if (!this.holder.adapter.activity.isFinishing()) {
            final Dialog noNetDialog = new Dialog(this.holder.adapter.activity);
            noNetDialog.setContentView(R.layout.nointernetdialog);
            noNetDialog.setTitle(R.string.app_name);
            final LinearLayout linearlayout = noNetDialog.findViewById(R.id.linearlayout);
            final TextView title = noNetDialog.findViewById(R.id.textView1);
            final TextView message = noNetDialog.findViewById(R.id.textView2);
            title.setTypeface(SplashActivity.ralewayFont);
            message.setTypeface(SplashActivity.ralewayFont);
            // The colours come from isDarkTheme as it stands when this round's dialog is built, so
            // they may differ between rounds.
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
                            // Closes the dialog only while it is showing, and schedules nothing,
                            // which ends the retry chain.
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
                            // While online, the dialog closes and the detail screen starts.
                            if (holder.adapter.activity.connectionDetector.isConnected()) {
                                final Intent intent = new Intent(holder.adapter.activity, ListDetilasActivity.class);
                                // position must still be a valid index into categoryList at tap time,
                                // or get throws.
                                intent.putExtra("id", holder.adapter.activity.categoryList.get(position).getAppid());
                                noNetDialog.dismiss();
                                holder.adapter.activity.startActivity(intent);
                            } else {
                                // The old dialog is closed first so that the next round does not
                                // stack a second dialog on top of it.
                                if ((noNetDialog != null) && (noNetDialog.isShowing())) {
                                    noNetDialog.dismiss();
                                }
                                // Schedules this same class again on the current thread's looper,
                                // roughly 10 ms later.
                                new Handler().postDelayed(new DetailNoNetRetryRunnable(holder,position), 10);
                            }
                        }
                    }
            );
            // The dialog is displayed only after both buttons are wired.
            noNetDialog.show();
        }
    }
}
