package com.eldemex.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldemex.socialmedia.Activities.MainActivity;
import com.eldemex.socialmedia.Activities.SplashActivity;
import com.eldemex.socialmedia.Activities.TestAdActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(0, new File("stubs/localserver/data"));
        System.setProperty("socialmedia.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("socialmedia.server");
        server.stop();
    }

    @Test
    public void launcherReachesHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.IntentForResult ad = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(TestAdActivity.class.getName(), ad.intent.getComponent().getClassName());
        TestAdActivity adActivity = Robolectric.buildActivity(TestAdActivity.class, ad.intent).setup().get();
        assertTrue(adActivity.isFinishing());
        shadowOf(splash).receiveResult(ad.intent, Activity.RESULT_OK, shadowOf(adActivity).getResultIntent());
        Intent home = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        for (int i = 0; i < 100 && main.recyclerView.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        main.recyclerView.measure(0, 0);
        main.recyclerView.layout(0, 0, 480, 800);
        assertEquals(6, main.recyclerView.getAdapter().getItemCount());
        TextView first = (TextView) main.recyclerView.getChildAt(0);
        assertEquals("Instagram", first.getText().toString());
        System.out.println("Splash screen shows: " + visibleTexts(splash.getWindow().getDecorView()));
        System.out.println("Home screen shows: " + visibleTexts(main.getWindow().getDecorView()));
    }

    /** The texts of the shown TextViews under view, in layout order. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
