/*
 * Checks the exit flow: ExitDialogActivity, the prompt with its rating widget, native ad,
 * no-internet dialog and yes/no buttons, and ExitActivity, the screen that prompt opens. open()
 * builds the prompt and flushes the looper so ad loads and preloads settle. assertExitScreen takes
 * the next started activity, checks it is ExitActivity started with NEW_TASK and CLEAR_TASK, and
 * checks that the prompt finishes. Ad behaviour is steered through static fields on
 * com.app.support.config.AdConfig and through the noFill switches on AudienceNetworkAds and
 * MobileAds. AppTest's closeAd closes the showing interstitial and returns the string that the
 * tests compare.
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
import android.os.Looper;
import android.view.View;

import com.app.support.config.AdConfig;
import com.app.support.market.ReviewRequestListener;
import com.eldemex.socialmedia.Activities.TestAdActivity;
import com.eldemex.socialmedia.market.ExitActivity;
import com.eldemex.socialmedia.market.ExitDialogActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.hsalf.smilerating.SmileRating;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The exit prompt (its ads, review, rating and dialog) and the exit screen. */
public class ExitTest extends AppTest {

    /**
     * Runs setup and then idle(), so the asynchronous ad loads started by the prompt finish before
     * any assertion.
     */
    private static ExitDialogActivity open() {
        ExitDialogActivity prompt = Robolectric.buildActivity(ExitDialogActivity.class).setup().get();
        idle();
        return prompt;
    }

    /**
     * Consumes the prompt's next started intent; the intent is returned so exitScreen can build
     * ExitActivity from it.
     */
    private static Intent assertExitScreen(ExitDialogActivity prompt) {
        Intent exit = shadowOf(prompt).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // Masking with the two expected bits requires both to be set while allowing any other
        // flags.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, exit.getFlags() & flags);
        assertTrue(prompt.isFinishing());
        return exit;
    }

    /** The no-internet dialog shows offline and hides online; retry closes it only online; cancel closes it. */
    static void checkNoInternetDialog(Dialog dialog) {
        setOnline(false);
        assertTrue(dialog.isShowing());
        // Retry while still offline leaves the dialog showing.
        dialog.findViewById(R.id.btn_retry).performClick();
        assertTrue(dialog.isShowing());
        // Going online hides the dialog with no click.
        setOnline(true);
        assertFalse(dialog.isShowing());
        // The dialog is shown again by hand so that retry can be seen closing it while online.
        dialog.show();
        dialog.findViewById(R.id.btn_retry).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog even offline; the helper returns with connectivity off.
        setOnline(false);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /** "No" shows the preloaded Facebook interstitial; closing it opens the exit screen. */
    @Test
    public void noShowsAdThenExitScreen() {
        // The preloaded Facebook interstitial carries the id set before open; after the exit
        // screen opens, AdConfig.fbInterstitial is loaded again.
        AdConfig.fbInterstitialId = "exit-fb";
        ExitDialogActivity prompt = open();
        prompt.noButton.performClick();
        assertEquals("[Interstitial ad exit-fb]", closeAd());
        assertExitScreen(prompt);
        assertTrue(AdConfig.fbInterstitial.isAdLoaded());
    }

    /** "2" shows AdMob, "3" alternates from Facebook, "" acts as "1"; each closed ad opens the exit screen. */
    @Test
    public void adTypesPickTheirNetwork() {
        AdConfig.fbInterstitialId = "fb";
        AdConfig.googleInterstitialId = "google";
        // Each case pairs an adType with the expected network and serves as the assert message;
        // three "3" cases in a row give fb, google, fb across separate prompts, so the alternation
        // state outlives each prompt, and "" behaves as "1".
        String[][] cases = {{"2", "google"}, {"3", "fb"}, {"3", "google"}, {"3", "fb"}, {"", "fb"}};
        for (String[] c : cases) {
            AdConfig.adType = c[0];
            ExitDialogActivity prompt = open();
            prompt.noButton.performClick();
            assertEquals(c[0], "[Interstitial ad " + c[1] + "]", closeAd());
            assertExitScreen(prompt);
        }
    }

    /** A Facebook ad that did not load falls back to AdMob, preloaded or loaded on the spot; no fill still exits. */
    @Test
    public void missingAdsFallBackToAdMob() {
        AdConfig.googleInterstitialId = "google";
        // With Facebook returning no fill under type "3", the preloaded AdMob ad is shown instead.
        AudienceNetworkAds.noFill = true;
        AdConfig.adType = "3";
        ExitDialogActivity prompt = open();
        prompt.noButton.performClick();
        assertEquals("[Interstitial ad google]", closeAd());
        assertExitScreen(prompt);
        AudienceNetworkAds.noFill = false;
        // AdMob no-fill is on only while open() preloads, so the preload fails; clearing it before
        // "no" lets the on-the-spot AdMob load succeed, and idle() completes it.
        MobileAds.noFill = true;
        AdConfig.adType = "2";
        prompt = open();
        MobileAds.noFill = false;
        prompt.noButton.performClick();
        idle();
        assertEquals("[Interstitial ad google]", closeAd());
        assertExitScreen(prompt);
        // With AdMob no-fill left on, no ad shows, yet the exit screen still opens and the loading
        // dialog ends closed.
        MobileAds.noFill = true;
        prompt = open();
        prompt.noButton.performClick();
        idle();
        assertExitScreen(prompt);
        assertFalse(prompt.loadingDialog.isShowing());
    }

    /** A test flag sends "no" through TestAdActivity's exit rules (request 1000), then to the exit screen. */
    @Test
    public void testFlagsGoThroughTestAdActivity() {
        // Each case is adType, fbTestAd and googleTestAd: a test flag set for the chosen network
        // ("1" with Facebook, "2" with AdMob) sends "no" to TestAdActivity for a result, with
        // request code 1000 and isexit true.
        for (String[] c : new String[][]{{"1", "1", "0"}, {"2", "0", "1"}}) {
            AdConfig.adType = c[0];
            AdConfig.fbTestAd = c[1];
            AdConfig.googleTestAd = c[2];
            ExitDialogActivity prompt = open();
            prompt.noButton.performClick();
            ShadowActivity.IntentForResult ad = shadowOf(prompt).getNextStartedActivityForResult();
            assertEquals(1000, ad.requestCode);
            assertTrue(ad.intent.getBooleanExtra("isexit", false));
            // Built from that intent, TestAdActivity finishes at once and sets "where" to "yes";
            // feeding that result back into the prompt opens the exit screen.
            TestAdActivity adActivity = Robolectric.buildActivity(TestAdActivity.class, ad.intent).setup().get();
            assertTrue(adActivity.isFinishing());
            Intent result = shadowOf(adActivity).getResultIntent();
            assertEquals("yes", result.getStringExtra("where"));
            shadowOf(prompt).receiveResult(ad.intent, Activity.RESULT_OK, result);
            assertExitScreen(prompt);
        }
    }

    /** "Yes" asks for a review; with no store the failure opens the app's store page. */
    @Test
    public void yesWithoutStoreOpensStorePage() {
        ExitDialogActivity prompt = open();
        // Yes requests a review; here the request fails, and the failure path starts ACTION_VIEW
        // on the market details URI for the app's package.
        prompt.yesButton.performClick();
        idle();
        Intent store = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.eldemex.socialmedia", store.getDataString());
    }

    /** When the store answers, the review flow is launched with its answer. */
    @Test
    public void yesWithStoreLaunchesReviewFlow() {
        ExitDialogActivity prompt = open();
        List<ReviewInfo> launched = new ArrayList<>();
        // The override records every ReviewInfo passed to launchReviewFlow, so the check proves
        // the listener launched the flow exactly once with the completed request's result.
        FakeReviewManager store = new FakeReviewManager(prompt) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                launched.add(reviewInfo);
                return super.launchReviewFlow(activity, reviewInfo);
            }
        };
        Task<ReviewInfo> request = store.requestReviewFlow();
        new ReviewRequestListener(prompt, store).onComplete(request);
        assertEquals(Collections.singletonList(request.getResult()), launched);
    }

    /** The prompt selects smile 4, shows the exit native ad and preloads both interstitials. */
    @Test
    public void promptShowsRatingAdAndPreloads() {
        ExitDialogActivity prompt = open();
        // Smile index 4 is preselected, and the top layout's first text is the native ad's label
        // with its placement id.
        assertEquals(4, ((SmileRating) prompt.findViewById(R.id.smile_rating)).getSelectedSmile());
        assertEquals("Ad YOUR_FB_NATIVE_PLACEMENT_ID", visibleTexts(prompt.topLayout).get(0));
        assertTrue(AdConfig.fbInterstitial.isAdLoaded() && AdConfig.googleInterstitial.isLoaded());
    }

    /** Offline the top layout hides, nothing is preloaded and "no" goes back; the dialog's buttons work. */
    @Test
    public void promptOffline() {
        // Opened offline: the top layout is GONE and neither interstitial is preloaded. The dialog
        // check turns connectivity back off at its end, so "no" only finishes the prompt and
        // starts nothing.
        setOnline(false);
        ExitDialogActivity prompt = open();
        assertEquals(View.GONE, prompt.topLayout.getVisibility());
        assertTrue(AdConfig.fbInterstitial == null && AdConfig.googleInterstitial == null);
        setOnline(true);
        checkNoInternetDialog(prompt.noInternetDialog);
        prompt.noButton.performClick();
        assertTrue(prompt.isFinishing());
        assertNull(shadowOf(prompt).getNextStartedActivity());
    }

    /** The exit screen shows its native ads, ignores back and closes its task after 2 s; its dialog. */
    @Test
    public void exitScreen() {
        ExitDialogActivity prompt = open();
        // launchExitActivity is called directly; assertExitScreen then supplies the intent used to
        // build ExitActivity.
        prompt.launchExitActivity();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, assertExitScreen(prompt)).setup().get();
        idle();
        assertEquals("Ad YOUR_FB_NATIVE_PLACEMENT_ID", visibleTexts(exit.nativeFadContainer).get(0));
        assertEquals("Ad YOUR_ADMOB_NATIVE_UNIT_ID_2", visibleTexts(exit.adViewGads).get(0));
        // Back is ignored, so the screen is still open after one second.
        exit.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(exit.isFinishing());
        checkNoInternetDialog(exit.noInternetDialog);
        // Another second of looper time reaches the screen's 2 s close, after which it is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(exit.isFinishing());
    }
}
