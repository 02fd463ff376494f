/*
 * Meant to be posted to the main thread, since a Toast must be shown from a thread with a Looper;
 * the activity serves only as its context.
 */
package app.nointernet;

import android.widget.Toast;

import com.eldemex.socialmedia.Activities.MainActivity;

/**
 * Tells the user, on the main thread, that the push notification was sent.
 */
public class PushResultRunnable implements Runnable {
    public final MainActivity activity;

    public PushResultRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "Push notification sent", Toast.LENGTH_SHORT).show();
    }
}
