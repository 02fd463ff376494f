/*
 * Serves as the abstract Robolectric base that tests extend. Before each test it clears the ad
 * configuration statics by reflection, restores the lists and no-fill flags and sets the device
 * online; after each test it removes the server property and stops any server the test started.
 * Tests drive the main looper through idle or idleUntil and read screens through closeAd,
 * visibleTexts and texts.
 */
package com.eldemex.socialmedia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldemex.socialmedia.Activities.WebViewActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Base of the app's tests: statics reset before each test (Robolectric keeps them between tests),
 * the device online, and helpers for the local server, connectivity, the main looper and texts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected LocalServer server;

    @Before
    public void resetApp() {
        // The four AdConfig classes are all reset, so no ad state carries over from one test into
        // the next.
        for (Class<?> config : new Class<?>[]{app.utils.AdConfig.class, app.ads.config.AdConfig.class,
                com.app.ads.utils.AdConfig.class, com.app.support.config.AdConfig.class}) {
            // getFields returns only public fields, inherited ones included; set with a null
            // target works only on static fields, and null can go only into reference-typed ones.
            for (java.lang.reflect.Field field : config.getFields()) {
                if (!java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                    try {
                        // Fields whose names begin with "next" get "fb", the start value that
                        // com.app.support.config.AdConfig.nextAdNetwork has; all the others become
                        // null.
                        field.set(null, field.getName().startsWith("next") ? "fb" : null);
                    } catch (IllegalAccessException e) {
                        // A field that cannot be set fails the test at once instead of leaving old
                        // state behind.
                        throw new AssertionError(e);
                    }
                }
            }
        }
        // The loop has just set appList to null, so it gets a fresh empty list back, as its
        // initializer gives.
        com.app.support.config.AdConfig.appList = new ArrayList<>();
        WebViewActivity.openedTabs.clear();
        MobileAds.noFill = false;
        AudienceNetworkAds.noFill = false;
        // Every test starts online, with the connectivity broadcast already delivered.
        setOnline(true);
    }

    @After
    public void stopServer() {
        // The property is cleared even when no server was started; stop runs only for a server
        // this test instance started, since JUnit makes a new instance for each test.
        System.clearProperty("socialmedia.server");
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the local server on the shipped data, or on root, and points the app at it. */
    protected void startServer(File root) throws Exception {
        server = LocalServer.start(0, root);
        // The server's base URL goes into the socialmedia.server system property, which stopServer
        // clears after the test.
        System.setProperty("socialmedia.server", server.baseUrl());
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sets the device on- or offline and sends the connectivity broadcast. */
    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; online uses a connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Sending the broadcast and then idling lets the registered connectivity receivers run
        // before this method returns.
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds (for answers that come from other threads). */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // It waits at most 200 rounds of 25 ms, about 5 seconds, and returns quietly when the time
        // runs out, so the caller must still assert its condition.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /** Closes the interstitial shown last and returns its texts. */
    protected static String closeAd() {
        // This takes the latest dialog Robolectric recorded, so the interstitial has to be the
        // last dialog shown.
        Dialog ad = ShadowDialog.getLatestDialog();
        String texts = visibleTexts(ad.getWindow().getDecorView()).toString();
        ad.dismiss();
        // Idling after dismiss runs the close callbacks before the caller goes on.
        idle();
        return texts;
    }

    /** The texts of the shown TextViews under view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        return texts(view, v -> v.getVisibility() == View.VISIBLE);
    }

    /** The texts of the TextViews under view that, with all their parents under it, are shown. */
    protected static List<String> texts(View view, Predicate<View> shown) {
        List<String> texts = new ArrayList<>();
        // A view that fails the test hides its whole subtree, just as a hidden parent hides its
        // children.
        if (!shown.test(view)) {
            return texts;
        }
        // Empty TextViews add nothing, and a view that is both a TextView and a ViewGroup goes
        // through both checks.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are read depth-first in child order: a shown layout holding a gone
                // TextView "x" and a shown TextView "y" gives ["y"].
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), shown));
            }
        }
        return texts;
    }
}
