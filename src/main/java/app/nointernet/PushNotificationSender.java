/*
 * Builds a JSON message with a fixed notification block and a data block carrying a picture
 * address, then chooses the recipient by target. It POSTs the message with a key-based
 * Authorization header to the address returned by AppController.serverUrl. A JSONException or
 * IOException is printed, and in that case nothing is posted to the main looper.
 */
package app.nointernet;

import android.os.Handler;
import android.os.Looper;

import com.eldemex.socialmedia.Activities.MainActivity;
import com.eldemex.socialmedia.Utilities.AppController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one FCM message to the fcm/send endpoint; once FCM accepts it, posts PushResultRunnable
 * to the main looper. run() does network I/O, so it must not run on the main thread.
 */
public class PushNotificationSender implements Runnable {

    /**
     * Supplies deviceToken and is the activity handed to PushResultRunnable.
     */
    public final MainActivity activity;
    /**
     * Selects the addressing mode. A null value makes the switch throw a NullPointerException,
     * which the catch below does not cover.
     */
    public final String target;

    public PushNotificationSender(MainActivity activity, String target) {
        this.activity = activity;
        this.target = target;
    }

    public void run() {
        JSONObject json = new JSONObject();
        JSONObject notificationJson = new JSONObject();
        JSONObject dataJson = new JSONObject();

        try {
            notificationJson.put("title", "Google I/O 2016");
            notificationJson.put("body", "Firebase Cloud Messaging (App)");
            notificationJson.put("sound", "default");
            notificationJson.put("badge", "1");
            notificationJson.put("click_action", "OPEN_ACTIVITY_1");
            notificationJson.put("icon", "ic_notification");
            dataJson.put("picture", "https://miro.medium.com/max/1400/1*QyVPcBbT_jENl8TGblk52w.png");

            // pick the FCM recipient by the requested target mode
            switch (target) {
                case "topic":
                    // For example, "topic" yields a "to" value of "/topics/news".
                    json.put("to", "/topics/" + "news");
                    break;
                case "condition":
                    // Matches devices subscribed to either the sport topic or the news topic.
                    json.put("condition", "'sport' in topics || 'news' in topics");
                    break;
                case "tokens":
                    // registration_ids expects an array, which here holds only this device's
                    // token.
                    JSONArray tokens = new JSONArray();
                    tokens.put(activity.deviceToken);
                    json.put("registration_ids", tokens);
                    break;
                default:
                    // Any unrecognised target, such as "device", sends directly to the single
                    // token.
                    json.put("to", activity.deviceToken);
                    break;
            }

            // These fields are added after the switch, so every addressing mode gets the same
            // priority, notification and data blocks.
            json.put("priority", "high");
            json.put("notification", notificationJson);
            json.put("data", dataJson);

            URL url =new URL(AppController.serverUrl("https://fcm.googleapis.com/fcm/send"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Authorization", "key=" + "YOUR_FCM_SERVER_KEY");
            conn.setRequestProperty("Content-Type", "application/json");
            // Enabling output is required before getOutputStream can be used to send the request
            // body.
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                // getBytes() uses the platform default charset, which on Android is UTF-8.
                out.write(json.toString().getBytes());
            }
            // The request goes out only when its answer is asked for.
            int responseCode = conn.getResponseCode();
            // disconnect is reached only when getResponseCode returns normally; an IOException
            // skips it.
            conn.disconnect();

            // Posted only when FCM accepts the message (HTTP 200).
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // The main-looper Handler makes PushResultRunnable run on the UI thread, whatever
                // thread executed this sender.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new PushResultRunnable(activity));
            }
        } catch (JSONException | IOException e) {
            // A non-200 status is not an exception, so it leaves no trace at all. Only JSON and
            // I/O errors reach this print.
            e.printStackTrace();
        }
    }
}
