/*
 * Checks the push sends started from the home screen's menu. Each menu entry posts a JSON message
 * to an FCM-style /fcm/send path on a server chosen by the "socialmedia.server" system property,
 * or on the local data server. A toast confirms a successful send. The tests assert that a failed
 * or refused send shows no toast at all.
 */
package com.eldemex.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eldemex.socialmedia.Activities.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Push notifications sent from the home menu. */
public class PushTest extends AppTest {

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class)).setup().get();
    }

    /** The topic entry sends to the stand-in FCM endpoint, then the user is told; a send that fails tells nothing. */
    @Test
    public void pushFromHomeMenu() throws Exception {
        // Serves the data folder kept with the project, which answers the push request.
        startServer(new File("stubs/localserver/data"));
        MainActivity main = home();
        shadowOf(main).clickMenuItem(R.id.push_topic);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Push notification sent", ShadowToast.getTextOfLatestToast());
        // With the server stopped, the next send cannot connect.
        server.stop();
        ShadowToast.reset();
        shadowOf(main).clickMenuItem(R.id.push_condition);
        // The request runs off the main thread, so idling alone would not wait for its failure; a
        // real pause comes first, then the looper runs whatever it posted.
        Thread.sleep(1000);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Each target's JSON, with the server key and this device's push token; a refused send tells nothing. */
    @Test
    public void eachTargetsJson() throws Exception {
        // Hands each request from the server's handler thread to the test thread: the
        // Authorization header, then the body.
        BlockingQueue<String[]> sent = new LinkedBlockingQueue<>();
        // Atomic so that a change made by the test is seen by the handler thread.
        AtomicInteger status = new AtomicInteger(200);
        // Port 0 lets the system choose a free loopback port, which is read back below.
        HttpServer fcm = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        fcm.createContext("/fcm/send", exchange -> {
            sent.add(new String[]{exchange.getRequestHeaders().getFirst("Authorization"),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status.get(), -1);
            exchange.close();
        });
        fcm.start();
        try {
            // Set before the home screen is built, so its sends go to this server.
            System.setProperty("socialmedia.server", "http://127.0.0.1:" + fcm.getAddress().getPort());
            MainActivity main = home();
            String token = FirebaseInstanceId.getInstance().getToken();
            // Each entry is a menu id, the JSON key that names the target, and that key's expected
            // value as a string; for registration_ids the JSON array's toString gives ["token"].
            Object[][] targets = {{R.id.push_topic, "to", "/topics/news"},
                    {R.id.push_condition, "condition", "'sport' in topics || 'news' in topics"},
                    {R.id.push_tokens, "registration_ids", "[\"" + token + "\"]"}, {R.id.push_device, "to", token}};
            for (Object[] target : targets) {
                shadowOf(main).clickMenuItem((Integer) target[0]);
                String[] request = sent.poll(5, TimeUnit.SECONDS);
                assertEquals("key=YOUR_FCM_SERVER_KEY", request[0]);
                JSONObject json = new JSONObject(request[1]);
                assertEquals(target[2], json.get((String) target[1]).toString());
                // Four keys in all, of which the target, priority and notification are checked
                // here.
                assertEquals(4, json.length());
                assertEquals("high", json.getString("priority"));
                assertEquals("Google I/O 2016", json.getJSONObject("notification").getString("title"));
            }
            // One toast for each of the four successful sends.
            idleUntil(() -> ShadowToast.shownToastCount() == targets.length);
            // From here on the server refuses every send with 401.
            status.set(401);
            ShadowToast.reset();
            shadowOf(main).clickMenuItem(R.id.push_topic);
            // Waits until the refused request has arrived before pausing for any response
            // handling.
            sent.poll(5, TimeUnit.SECONDS);
            Thread.sleep(1000);
            idle();
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            fcm.stop(0);
        }
    }
}
