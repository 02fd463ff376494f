/*
 * Shows the follow-up no-connection dialog on MainActivity's category screen after a Retry tap
 * found no network, and posts a new instance of itself on each further offline tap. While online,
 * Retry does the same as the first dialog: it closes the dialog, calls loadCategories, and, if
 * stored categories exist, reorders categoryList by ORDERBYONHOME and installs a new
 * CategoryListAdapter. In this class one try block wraps the whole Retry handler, so a failure at
 * any step is printed and the remaining steps are skipped.
 */
package app.nointernet;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldemex.socialmedia.Activities.MainActivity;
import com.eldemex.socialmedia.Activities.SplashActivity;
import com.eldemex.socialmedia.R;

import java.util.ArrayList;

import app.social.core.adapters.CategoryListAdapter;

/**
 * A new instance is created for each offline Retry tap, and each one holds only the activity.
 */
public class MainNoNetRetryRunnable implements Runnable {

    public final MainActivity activity;

    public MainNoNetRetryRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // If the activity is finishing by the time this delayed runnable fires, nothing is
            // shown and the cycle stops.
            if (!this.activity.isFinishing()) {
                final Dialog noNetDialog = new Dialog(this.activity);
                noNetDialog.setContentView(R.layout.nointernetdialog);
                noNetDialog.setTitle(R.string.app_name);
                final LinearLayout linearlayout = noNetDialog.findViewById(R.id.linearlayout);
                final TextView title = noNetDialog.findViewById(R.id.textView1);
                final TextView message = noNetDialog.findViewById(R.id.textView2);
                title.setTypeface(SplashActivity.ralewayFont);
                message.setTypeface(SplashActivity.ralewayFont);

                // Colours follow isDarkTheme as it is when this round's dialog is built.
                if (this.activity.isDarkTheme) {
                    linearlayout.setBackgroundColor(this.activity.getResources().getColor(R.color.darkbg));
                    message.setTextColor(this.activity.getResources().getColor(R.color.darktext));
                    title.setTextColor(this.activity.getResources().getColor(R.color.darktext));
                } else {
                    linearlayout.setBackgroundColor(this.activity.getResources().getColor(R.color.lightbg));
                    message.setTextColor(this.activity.getResources().getColor(R.color.lighttext));
                    title.setTextColor(this.activity.getResources().getColor(R.color.lighttext));
                }
                final TextView dismiss = noNetDialog.findViewById(R.id.noneedbtn);
                dismiss.setTypeface(SplashActivity.ralewayFont);
                dismiss.setOnClickListener(new View.OnClickListener() {
                    // Dismiss ends the cycle, because nothing is rescheduled from this path.
                    @Override
                    public void onClick(View v) {
                        noNetDialog.dismiss();
                    }
                });

                final TextView retry = noNetDialog.findViewById(R.id.retrybtn);
                retry.setTypeface(SplashActivity.ralewayFont);
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One try covers the connectivity check, the reload, the reorder and the
                        // reschedule. An exception in loadCategories therefore also skips the
                        // reorder and the adapter swap.
                        try {
                            if (activity.connectionDetector.isConnected()) {
                                noNetDialog.dismiss();

                                activity.loadCategories("https://raw.githubusercontent.com/sample-org/api/main/social_media/service_json/main_category.json");
                                // When the database has no categories, the current list and
                                // adapter stay as they are.
                                if (!activity.dbHelper.getCategoriesByPriority().isEmpty()) {
                                    // reload the stored categories in the saved home order
                                    String order = activity.appSettings.getValue("ORDERBYONHOME");
                                    // The comparisons ignore case. A null setting throws here, and
                                    // the catch below skips the adapter swap.
                                    if (order.equalsIgnoreCase("Priority")) {
                                        activity.categoryList = (ArrayList) activity.dbHelper.getCategoriesByPriority();
                                    }

                                    if (order.equalsIgnoreCase("Name")) {
                                        activity.categoryList = (ArrayList) activity.dbHelper.getCategoriesByName();
                                    }
                                    if (order.equalsIgnoreCase("Browsing History")) {
                                        activity.categoryList = (ArrayList) activity.dbHelper.getCategoriesByHistory();
                                    }
                                    // If the setting matches none of the three names, the old
                                    // categoryList is kept but still gets a fresh adapter.
                                    activity.categoryAdapter = new CategoryListAdapter(activity, activity.categoryList);
                                    activity.recyclerView.setAdapter(activity.categoryAdapter);
                                }
                            } else {
                                noNetDialog.dismiss();
                                // Posts the next round on the current thread's looper about 10 ms
                                // later.
                                new Handler().postDelayed(new MainNoNetRetryRunnable(activity), 10);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The dialog is shown only after both listeners are set.
                noNetDialog.show();
            }
        } catch (Exception e) {
            // A failure while building the dialog is printed, and no dialog or retry follows.
            e.printStackTrace();
        }
    }
}
