/*
 * Shows the no-connection dialog for MainActivity's category screen, unless the activity is
 * finishing. While online, Retry closes the dialog and calls loadCategories with the category feed
 * address. If the local database then holds categories, it rebuilds categoryList in the order
 * named by the ORDERBYONHOME setting and installs a new CategoryListAdapter on the recycler view.
 * While offline, Retry closes the dialog and posts MainNoNetRetryRunnable, which repeats the same
 * dialog. Exceptions while building the dialog are printed rather than thrown.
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
 * Keeps no state of its own. categoryList, categoryAdapter and the recycler view that it replaces
 * all belong to the activity.
 */
public class MainNoNetDialogRunnable implements Runnable {

    public final MainActivity activity;

    public MainNoNetDialogRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Catching here keeps an inflation or styling error from escaping run and its Handler
        // callback; the error is only printed.
        try {
            // A finishing activity gets neither a dialog nor a retry.
            if (!this.activity.isFinishing()) {
                final Dialog noNetDialog = new Dialog(this.activity);
                noNetDialog.setContentView(R.layout.nointernetdialog);
                noNetDialog.setTitle(R.string.app_name);
                final LinearLayout linearlayout = noNetDialog.findViewById(R.id.linearlayout);
                final TextView title = noNetDialog.findViewById(R.id.textView1);
                final TextView message = noNetDialog.findViewById(R.id.textView2);
                title.setTypeface(SplashActivity.ralewayFont);
                message.setTypeface(SplashActivity.ralewayFont);

                // The theme is read once, when the dialog is built.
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
                    @Override
                    public void onClick(View v) {
                        if ((noNetDialog != null) && (noNetDialog.isShowing())) {
                            noNetDialog.dismiss();
                        }
                    }
                });

                final TextView retry = noNetDialog.findViewById(R.id.retrybtn);
                retry.setTypeface(SplashActivity.ralewayFont);
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Connectivity is read at tap time, not when the dialog was built.
                        if (activity.connectionDetector.isConnected()) {
                            noNetDialog.dismiss();

                            // The emptiness check below runs as soon as loadCategories returns and
                            // sees whatever the database holds at that moment.
                            activity.loadCategories("https://raw.githubusercontent.com/sample-org/api/main/social_media/service_json/main_category.json");
                            // The priority query serves only as an emptiness test here. An empty
                            // database leaves both categoryList and the adapter untouched.
                            if (!activity.dbHelper.getCategoriesByPriority().isEmpty()) {
                                try {
                                    // reload the stored categories in the saved home order
                                    String order = activity.appSettings.getValue("ORDERBYONHOME");
                                    // The match ignores case, so a stored "name" selects the Name
                                    // branch. A null setting throws at this call, and the catch
                                    // below then leaves the list and adapter unchanged.
                                    if (order.equalsIgnoreCase("Priority")) {
                                        activity.categoryList = (ArrayList) activity.dbHelper.getCategoriesByPriority();
                                    }
                                    if (order.equalsIgnoreCase("Name")) {
                                        activity.categoryList = (ArrayList) activity.dbHelper.getCategoriesByName();
                                    }
                                    if (order.equalsIgnoreCase("Browsing History")) {
                                        activity.categoryList = (ArrayList) activity.dbHelper.getCategoriesByHistory();
                                    }
                                    // If the setting matches none of the three names, categoryList
                                    // keeps its earlier contents, but a new adapter is still built
                                    // from it and installed.
                                    activity.categoryAdapter = new CategoryListAdapter(activity, activity.categoryList);
                                    activity.recyclerView.setAdapter(activity.categoryAdapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            noNetDialog.dismiss();
                            // Schedules the repeat dialog on the current thread's looper about 10
                            // ms after this one closes.
                            new Handler().postDelayed(new MainNoNetRetryRunnable(activity), 10);
                        }
                    }
                });

                // The dialog is displayed only once both buttons have listeners.
                noNetDialog.show();
            }
        } catch (Exception e) {
            // Swallowing the exception means a failed build shows nothing and schedules no retry.
            e.printStackTrace();
        }
    }
}
