package com.eldemex.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eldemex.socialmedia.Activities.MainActivity;
import com.eldemex.socialmedia.Activities.SplashActivity;
import com.eldemex.socialmedia.Activities.TestAdActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start: the app from its launcher to the home screen, with the local server; prints
 * what the first screens show.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherReachesHome() throws Exception {
        startServer(new File("stubs/localserver/data"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.IntentForResult ad = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(TestAdActivity.class.getName(), ad.intent.getComponent().getClassName());
        TestAdActivity adActivity = Robolectric.buildActivity(TestAdActivity.class, ad.intent).setup().get();
        assertTrue(adActivity.isFinishing());
        shadowOf(splash).receiveResult(ad.intent, Activity.RESULT_OK, shadowOf(adActivity).getResultIntent());
        Intent home = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        idleUntil(() -> main.recyclerView.getAdapter() != null);
        main.recyclerView.measure(0, 0);
        main.recyclerView.layout(0, 0, 480, 800);
        assertEquals(6, main.recyclerView.getAdapter().getItemCount());
        assertEquals("Instagram", visibleTexts(main.recyclerView).get(0));
        System.out.println("Splash screen shows: " + visibleTexts(splash.getWindow().getDecorView()));
        System.out.println("Home screen shows: " + visibleTexts(main.getWindow().getDecorView()));
    }
}
