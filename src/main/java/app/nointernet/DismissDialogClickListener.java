/*
 * Click listener that closes whatever dialog MainActivity currently holds in its dialog field.
 */
package app.nointernet;

import android.app.Dialog;
import android.view.View;

import com.eldemex.socialmedia.Activities.MainActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DismissDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is read at click time, and a null or hidden dialog means no action.
        Dialog dialog = this.activity.dialog;
        if ((dialog != null) && (dialog.isShowing())) {
            this.activity.dialog.dismiss();
        }
    }
}
