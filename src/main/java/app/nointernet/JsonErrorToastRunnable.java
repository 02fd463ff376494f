/*
 * Shows a long toast on MainActivity reporting a JSON parsing failure; as a Runnable it can be
 * posted to the UI thread from elsewhere.
 */
package app.nointernet;

import android.widget.Toast;

import com.eldemex.socialmedia.Activities.MainActivity;

import org.json.JSONException;

public class JsonErrorToastRunnable implements Runnable {

    public final MainActivity activity;
    public final JSONException exception;

    public JsonErrorToastRunnable(MainActivity activity, JSONException exception) {
        this.activity = activity;
        this.exception = exception;
    }

    @Override
    public void run() {
        // If the exception has no message, StringBuilder appends the text "null" after the prefix.
        Toast.makeText(this.activity, new StringBuilder().append("Json parsing error: ")
                .append(this.exception.getMessage()).toString(), Toast.LENGTH_LONG).show();
    }
}
