/*
 * Runs the launch path on a 360x740dp screen with the local data server: splash, its ad screen,
 * and then home. The ad result is handed back by hand, and the home screen is built from the
 * intent the splash started. The test checks the row count and which rows fit in the window. It
 * then prints the texts shown on the splash and home windows.
 */
package com.eldemex.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.eldemex.socialmedia.Activities.MainActivity;
import com.eldemex.socialmedia.Activities.SplashActivity;
import com.eldemex.socialmedia.Activities.TestAdActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start: the app from its launcher to the home screen, with the local server, on a
 * phone-sized screen; prints what the first screens show in their windows.
 */
@Config(qualifiers = "w360dp-h740dp")
public class StartTest extends AppTest {

    /** The texts of the TextViews under view that got room in the window, in layout order. */
    private static List<String> shownTexts(View view) {
        // isShown needs every ancestor visible, and getGlobalVisibleRect returns false when the
        // view has no visible area in the window, so rows scrolled or laid out off screen are left
        // out.
        return texts(view, v -> v.isShown() && v.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void launcherReachesHome() throws Exception {
        // The same data folder that the push tests use, which holds the home category file.
        startServer(new File("stubs/localserver/data"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.IntentForResult ad = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(TestAdActivity.class.getName(), ad.intent.getComponent().getClassName());
        TestAdActivity adActivity = Robolectric.buildActivity(TestAdActivity.class, ad.intent).setup().get();
        // Unlike splashAdThenHome, which sets a native splash ad, the ad screen here finishes
        // during its own setup, so its result can be delivered at once.
        assertTrue(adActivity.isFinishing());
        shadowOf(splash).receiveResult(ad.intent, Activity.RESULT_OK, shadowOf(adActivity).getResultIntent());
        Intent home = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        idleUntil(() -> main.recyclerView.getAdapter() != null);
        // A further idle after the adapter appears lets the rows bind before they are read.
        idle();
        assertEquals(6, main.recyclerView.getAdapter().getItemCount());
        List<String> rows = shownTexts(main.recyclerView);
        // At least four of the six rows must fit on the 740dp-high screen; the message lists the
        // rows so a failure shows them.
        assertTrue("home rows shown: " + rows, rows.size() >= 4);
        assertEquals("Instagram", rows.get(0));
        System.out.println("Splash screen shows: " + shownTexts(splash.getWindow().getDecorView()));
        System.out.println("Home screen shows: " + shownTexts(main.getWindow().getDecorView()));
    }
}
