/*
 * Drives TestAdActivity under Robolectric in three modes: splash (the "issplash" extra), exit (the
 * "isexit" extra) and common (no extra). Before each launch, a test picks the ads through the
 * static AdConfig fields and the two noFill switches. open() builds the activity from an intent
 * and then idles. The ad classes used here answer loads by posting to the main looper, so after
 * the idle every ad has loaded or failed before any assertion. assertEnded() checks that the
 * screen finished with RESULT_OK and the expected "where" extra, and assertNativeThenBack() checks
 * that a native stayed on screen until back was pressed. Settings changed in a test stay in force
 * for its later open() calls, so the order of steps inside each test matters.
 */
package com.eldemex.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.app.ads.utils.AdConfig;
import com.app.ads.utils.AdPreferences;
import com.eldemex.socialmedia.Activities.MainActivity;
import com.eldemex.socialmedia.Activities.SplashActivity;
import com.eldemex.socialmedia.Activities.TestAdActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** TestAdActivity's splash, exit and common rules; every path ends with RESULT_OK and "where". */
public class TestAdActivityTest extends AppTest {
    /**
     * The native ads print their advertiser name or headline as "Ad " plus the id, so these ids
     * must be the ones the app passes to each SDK.
     */
    private static final String FB_NATIVE = "Ad YOUR_FB_NATIVE_PLACEMENT_ID";
    private static final String GOOGLE_NATIVE = "Ad YOUR_ADMOB_NATIVE_UNIT_ID";
    /**
     * Each is a shown interstitial dialog's single text, "Interstitial ad " plus the id, in the
     * bracketed list form that closeAd() returns and that visibleTexts(...).toString() gives.
     */
    private static final String FB_AD = "[Interstitial ad YOUR_FB_INTERSTITIAL_PLACEMENT_ID]";
    private static final String GOOGLE_AD = "[Interstitial ad YOUR_ADMOB_INTERSTITIAL_UNIT_ID]";

    /**
     * A null flag launches common mode, while "issplash" or "isexit" is added as a true boolean
     * extra. setup() runs create, start and resume before the idle lets the ad loads answer.
     */
    private static TestAdActivity open(String where, String flag) {
        Intent intent = new Intent(context(), TestAdActivity.class).putExtra("where", where);
        if (flag != null) {
            intent.putExtra(flag, true);
        }
        TestAdActivity activity = Robolectric.buildActivity(TestAdActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The "where" extra is what the caller reads back. Splash mode answers " " whatever it was
     * given (the splash tests pass "x" and expect " "), while the other modes echo their input.
     */
    private static void assertEnded(TestAdActivity activity, String where) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(where, shadowOf(activity).getResultIntent().getStringExtra("where"));
    }

    /** Asserts the native shown in the layout, then presses back, which ends the screen. */
    private static void assertNativeThenBack(TestAdActivity activity, String ad, String where) {
        // This is checked before back, so a screen that already ended on its own, for example
        // after a no-fill, fails here instead of passing.
        assertFalse(activity.isFinishing());
        assertTrue(visibleTexts(activity.adContainer).contains(ad));
        activity.onBackPressed();
        assertEnded(activity, where);
    }

    /** The launcher's splash ad is a Facebook native; back returns to the splash, which opens home. */
    @Test
    public void splashShowsNativeThenHome() {
        AdConfig.splashAdType = "1";
        AdConfig.splashFbNative = "1";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records the requested activity but does not start it, so the ad screen is
        // built from the captured intent, and its result is handed back to the splash by hand with
        // receiveResult below.
        ShadowActivity.IntentForResult ad = shadowOf(splash).getNextStartedActivityForResult();
        TestAdActivity activity = Robolectric.buildActivity(TestAdActivity.class, ad.intent).setup().get();
        idle();
        assertNativeThenBack(activity, FB_NATIVE, " ");
        shadowOf(splash).receiveResult(ad.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Only "1" with splashFbNative or "2" with splashGoogleNative load; anything else or a no-fill ends at once. */
    @Test
    public void splashRules() {
        // Each row is {splashAdType, splashFbNative, splashGoogleNative}: nothing set, the
        // Facebook type with its native off, the Google type with its native off, and the unknown
        // type "3". Every row must end at once.
        String[][] settings = {{null, null, null}, {"1", "0", "1"}, {"2", "1", "0"}, {"3", "1", "1"}};
        for (String[] s : settings) {
            AdConfig.splashAdType = s[0];
            AdConfig.splashFbNative = s[1];
            AdConfig.splashGoogleNative = s[2];
            assertEnded(open("x", "issplash"), " ");
        }
        AdConfig.splashAdType = "2";
        AdConfig.splashGoogleNative = "1";
        assertNativeThenBack(open("x", "issplash"), GOOGLE_NATIVE, " ");
        // With both no-fill switches on, type "2" with its native on still ends. Type "1" then
        // runs with splashFbNative still "1" from the last row, so the Facebook no-fill is covered
        // too.
        AudienceNetworkAds.noFill = true;
        MobileAds.noFill = true;
        assertEnded(open("x", "issplash"), " ");
        AdConfig.splashAdType = "1";
        assertEnded(open("x", "issplash"), " ");
    }

    /** The exit screen's ad as ExitDialogActivity asks for it: a Facebook native, then back. */
    @Test
    public void exitShowsNative() {
        AdConfig.exitAdType = "1";
        AdConfig.exitFbNative = "1";
        assertNativeThenBack(open("no", "isexit"), FB_NATIVE, "no");
    }

    /** No settings, offline or an unknown type end at once; "2" is Google; "3" and "4" alternate through nextAdNetwork. */
    @Test
    public void exitRules() {
        // The first launch runs before any exit setting is made, so it covers the no-settings
        // case. Unlike splash mode, exit mode echoes the given "where", here "e".
        assertEnded(open("e", "isexit"), "e");
        AdConfig.exitAdType = "7";
        assertEnded(open("e", "isexit"), "e");
        AdConfig.exitAdType = "2";
        AdConfig.exitGoogleNative = "1";
        assertNativeThenBack(open("e", "isexit"), GOOGLE_NATIVE, "e");
        // Both alternating types expect Facebook first: the "3" pass leaves nextAdNetwork at "fb",
        // as its last assertion shows, so the "4" pass starts from the same state.
        for (String type : new String[]{"3", "4"}) {
            AdConfig.exitAdType = type;
            AdConfig.exitFbNative = "1";
            AdConfig.exitGoogleNative = "1";
            assertNativeThenBack(open("e", "isexit"), FB_NATIVE, "e");
            assertNativeThenBack(open("e", "isexit"), GOOGLE_NATIVE, "e");
            // With a network's native turned off, that network's turn ends the screen with no ad,
            // and the assertions pin which network nextAdNetwork names afterwards.
            AdConfig.exitFbNative = "0";
            assertEnded(open("e", "isexit"), "e");
            assertEquals("google", AdConfig.nextAdNetwork);
            AdConfig.exitGoogleNative = "0";
            assertEnded(open("e", "isexit"), "e");
            assertEquals("fb", AdConfig.nextAdNetwork);
        }
        // A Facebook no-fill with type "1" ends the screen. The offline launch after it keeps the
        // same settings, so only the connection state is varied.
        AudienceNetworkAds.noFill = true;
        AdConfig.exitAdType = "1";
        AdConfig.exitFbNative = "1";
        assertEnded(open("e", "isexit"), "e");
        setOnline(false);
        assertEnded(open("e", "isexit"), "e");
    }

    /** A home row's ad with no settings: a fresh Google interstitial; closing it ends with the row's id. */
    @Test
    public void commonShowsInterstitial() {
        TestAdActivity activity = open("3", null);
        assertEquals(GOOGLE_AD, closeAd());
        assertEnded(activity, "3");
    }

    /** Within adIntervalSeconds (default 30) of INTERSTITIAL_LOAD_TIME the screen ends without an ad. */
    @Test
    public void commonAdInterval() {
        AdPreferences prefs = new AdPreferences(context());
        // A load time 20000 ms ago is 20 s, which is inside the default 30 s interval, so "a" ends
        // and no dialog is ever shown.
        prefs.editor.putLong("INTERSTITIAL_LOAD_TIME", System.currentTimeMillis() - 20000).commit();
        assertEnded(open("a", null), "a");
        assertNull(ShadowDialog.getLatestDialog());
        // Lowering the interval to 15 s puts the same 20 s past the limit, so "b" shows an ad.
        // "c", opened right after "b", is expected to end at once.
        AdConfig.adIntervalSeconds = "15";
        TestAdActivity activity = open("b", null);
        assertEquals(GOOGLE_AD, closeAd());
        assertEnded(activity, "b");
        assertEnded(open("c", null), "c");
    }

    /** Types "1", "2" and "4" show the preloaded interstitials, which are then preloaded again. */
    @Test
    public void commonPreloadedInterstitials() {
        // AdConfig.init runs before the preloads, and idle() lets both loads answer before the
        // loop reads them.
        AdConfig.init(context());
        AdConfig.adPreloader.preloadFbInterstitial();
        AdConfig.adPreloader.preloadGoogleInterstitial();
        idle();
        // An interval of "0" lets each of the four launches show an ad.
        AdConfig.adIntervalSeconds = "0";
        for (String type : new String[]{"1", "2", "4", "4"}) {
            AdConfig.commonAdType = type;
            TestAdActivity activity = open(type, null);
            // This is read after open(), so nextAdNetwork has already moved on: "google" there
            // means type "4" has just shown Facebook. Running "4" twice covers both of its turns.
            boolean fb = type.equals("1") || (type.equals("4") && AdConfig.nextAdNetwork.equals("google"));
            assertEquals(fb ? FB_AD : GOOGLE_AD, closeAd());
            assertEnded(activity, type);
            // idle() lets the reload that follows each show answer, so both preloads are ready for
            // the next launch.
            idle();
            assertTrue(AdConfig.preloadedFbInterstitial.isAdLoaded() && AdConfig.preloadedGoogleInterstitial.isLoaded());
        }
    }

    /** Type "3" alternates fresh Facebook and Google interstitials; "4" without preloads shows Google and loads Facebook. */
    @Test
    public void commonFreshInterstitials() {
        AdConfig.adIntervalSeconds = "0";
        AdConfig.commonAdType = "3";
        for (String ad : new String[]{FB_AD, GOOGLE_AD, FB_AD}) {
            TestAdActivity activity = open("f", null);
            assertEquals(ad, closeAd());
            assertEnded(activity, "f");
        }
        AdConfig.commonAdType = "4";
        // Starting from "fb" with nothing preloaded, a single launch leads to both a Google and a
        // Facebook dialog.
        AdConfig.nextAdNetwork = "fb";
        TestAdActivity activity = open("g", null);
        List<String> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs() also holds the closed dialogs from the type "3" loop. Only dialogs
            // still showing add their text; closed ones add "" and so cannot match.
            shown.add(dialog.isShowing() ? visibleTexts(dialog.getWindow().getDecorView()).toString() : "");
        }
        assertTrue(shown.contains(GOOGLE_AD) && shown.contains(FB_AD));
        assertEquals(FB_AD, closeAd());
        assertEnded(activity, "g");
    }

    /** The native flags place natives in the layout; no-fills of both networks and offline still end the screen. */
    @Test
    public void commonNativesAndFailures() {
        AdConfig.adIntervalSeconds = "0";
        AdConfig.commonFbNative = "1";
        // With commonFbNative "1" and no common type set, the Facebook native is shown.
        assertNativeThenBack(open("n", null), FB_NATIVE, "n");
        AdConfig.commonAdType = "2";
        AdConfig.commonGoogleNative = "1";
        assertNativeThenBack(open("n", null), GOOGLE_NATIVE, "n");
        AudienceNetworkAds.noFill = true;
        MobileAds.noFill = true;
        // Each type appears twice so that both turns of "3" and "4" fail under no-fill. Once a
        // type "4" run leaves nextAdNetwork at "fb", both native flags are turned off, so the
        // later runs fail on interstitials instead of natives.
        for (String type : new String[]{"1", "2", "3", "3", "4", "4", "1", "2", "3", "3", "4", "4"}) {
            AdConfig.commonAdType = type;
            assertEnded(open("n", null), "n");
            if (type.equals("4") && AdConfig.nextAdNetwork.equals("fb")) {
                AdConfig.commonFbNative = "0";
                AdConfig.commonGoogleNative = "0";
            }
        }
        setOnline(false);
        assertEnded(open("n", null), "n");
    }
}
