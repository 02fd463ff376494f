/*
 * Exercises the home screen against a local HTTP server that serves a category file written into a
 * temporary folder. Each test writes the JSON, starts the server, builds MainActivity with
 * Robolectric and waits for the list adapter. It then lays the list out to read the row texts in
 * the order they are shown. The sort order is a string saved in the "settings" preferences under
 * "ORDERBYONHOME", and it must be saved before the screen is built or a retry is pressed.
 * Connectivity is switched with setOnline, and dialogs are read back through ShadowDialog.
 */
package com.eldemex.socialmedia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.app.ads.utils.AdConfig;
import com.eldemex.socialmedia.Activities.ListDetilasActivity;
import com.eldemex.socialmedia.Activities.MainActivity;
import com.eldemex.socialmedia.Activities.SplashActivity;
import com.eldemex.socialmedia.Activities.TestAdActivity;
import com.eldemex.socialmedia.Activities.WebViewActivity;
import com.eldemex.socialmedia.Utilities.AppController;
import com.eldemex.socialmedia.market.ExitDialogActivity;
import com.eldemex.socialmedia.market.MarketActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher's start and the home screen. */
public class HomeTest extends AppTest {
    /**
     * Ascending priority gives gamma (2), Beta (9), alpha (10), which proves the priority is
     * compared as a number: as strings, "10" would sort before "9". A case-sensitive name sort
     * would put "Beta" first, so the expected order alpha, Beta, gamma shows that names are
     * compared ignoring case.
     */
    private static final String ROWS = "[{\"id\":\"a\",\"name\":\"gamma\",\"link\":\"https://g.example/\",\"priority\":2},"
            + "{\"id\":\"b\",\"name\":\"alpha\",\"link\":\"https://a.example/\",\"priority\":10},"
            + "{\"id\":\"c\",\"name\":\"Beta\",\"link\":\"https://b.example/\",\"priority\":9}]";

    /**
     * A fresh root for each test, so one test's served file never leaks into another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void serve(String json) throws Exception {
        // The path under the root matches the path the app requests below the server's base URL,
        // as appQueueCarriesTheLoads checks.
        File file = new File(folder.getRoot(), "sample-org/api/main/social_media/service_json/main_category.json");
        // Files.write does not create missing directories, so the nested parents are made first.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Must run before the screen is built, because the home screen sends its request while it
        // is being set up.
        startServer(folder.getRoot());
    }

    private static MainActivity home() {
        // setup() takes the activity through create, start and resume, so the load starts here; it
        // returns before any response is handled.
        return Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class)).setup().get();
    }

    private static MainActivity loadedHome() throws InterruptedException {
        MainActivity main = home();
        // badJsonShowsErrorToast shows that the adapter stays null on a parse error, so a non-null
        // adapter marks a load that parsed.
        idleUntil(() -> main.recyclerView.getAdapter() != null);
        return main;
    }

    private static List<String> rows(MainActivity main) {
        // A RecyclerView makes no child views until it is measured and laid out, so without these
        // calls visibleTexts would see no rows; 480x800 pixels fits all three rows.
        main.recyclerView.measure(0, 0);
        main.recyclerView.layout(0, 0, 480, 800);
        return visibleTexts(main.recyclerView);
    }

    private static void order(String order) {
        // commit() writes synchronously, so the next screen built reads the new order; the tests
        // use "Name" and "Browsing History".
        context().getSharedPreferences("settings", 0).edit().putString("ORDERBYONHOME", order).commit();
    }

    private static void later() {
        // Runs the main-looper work posted within 10 ms, such as the no-internet dialog being
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static Dialog retry(Dialog dialog) {
        // A retry may dismiss the old dialog and show a new one, so the latest dialog is returned
        // rather than the one passed in.
        dialog.findViewById(R.id.retrybtn).performClick();
        later();
        return ShadowDialog.getLatestDialog();
    }

    private static String started(Activity activity) {
        // Takes the intent off the shadow's queue of started activities, so a second call returns
        // the next one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** One request queue, the one the home list loads through. */
    @Test
    public void appQueueCarriesTheLoads() throws Exception {
        serve(ROWS);
        AppController app = (AppController) context();
        // The application context is the same object as the static instance, so code reaching
        // either one shares a single queue.
        assertSame(app, AppController.getInstance());
        RequestQueue queue = app.getRequestQueue();
        assertSame(queue, app.getRequestQueue());
        List<String> urls = new ArrayList<>();
        // The listener fires once for each finished request, so the list holds the URL of every
        // request that went through this queue.
        queue.addRequestFinishedListener(request -> urls.add(request.getUrl()));
        loadedHome();
        // Exactly one URL means the home load makes a single request, and makes it through the
        // application's queue.
        assertEquals(asList(server.baseUrl() + "/sample-org/api/main/social_media/service_json/main_category.json"), urls);
    }

    /** The Raleway font on the splash, its configured native ad, then home. */
    @Test
    public void splashAdThenHome() {
        // The splash reads these values while it is created, so they must be set before it is
        // built.
        AdConfig.splashAdType = "1";
        AdConfig.splashFbNative = "1";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertSame(SplashActivity.ralewayFont, ((TextView) splash.findViewById(R.id.splashtext)).getTypeface());
        IntentForResult ad = shadowOf(splash).getNextStartedActivityForResult();
        assertTrue(ad.intent.getBooleanExtra("issplash", false));
        TestAdActivity adActivity = Robolectric.buildActivity(TestAdActivity.class, ad.intent).setup().get();
        // Lets the ad screen fill its container before the check that it is still open.
        idle();
        assertFalse(visibleTexts(adActivity.adContainer).isEmpty());
        assertFalse(adActivity.isFinishing());
        adActivity.onBackPressed();
        // Robolectric does not pass results between the activities it builds, so the ad's result
        // intent is handed back to the splash by hand; only then does the splash start home and
        // finish.
        shadowOf(splash).receiveResult(ad.intent, Activity.RESULT_OK, shadowOf(adActivity).getResultIntent());
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    /** The served rows listed by priority, and by name (any case) when that order is saved. */
    @Test
    public void homeListsRowsInSavedOrder() throws Exception {
        serve(ROWS);
        assertEquals(asList("gamma", "Beta", "alpha"), rows(loadedHome()));
        // The second screen is built after the order is saved; the first screen keeps the priority
        // order it already showed.
        order("Name");
        assertEquals(asList("alpha", "Beta", "gamma"), rows(loadedHome()));
    }

    /** A category JSON that does not parse shows the parse error and no list. */
    @Test
    public void badJsonShowsErrorToast() throws Exception {
        // A truncated array, so parsing fails partway through.
        serve("[{\"id\":\"a\",\"name\":");
        MainActivity main = home();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error: "));
        assertNull(main.recyclerView.getAdapter());
    }

    /** Offline at start, retries show the dialog again until online, which loads the list; stored rows are reordered at once. */
    @Test
    public void offlineStartRetries() throws Exception {
        serve(ROWS);
        // Offline before the screen is built, so its start-up check shows the retry dialog instead
        // of loading.
        setOnline(false);
        MainActivity main = home();
        later();
        Dialog first = ShadowDialog.getLatestDialog();
        // Trace: first is dismissed and second shown, then second is dismissed and third, a new
        // object, is shown, so each offline retry swaps the dialog.
        Dialog second = retry(first);
        Dialog third = retry(second);
        assertFalse(first.isShowing() || second.isShowing());
        assertNotSame(second, third);
        assertTrue(third.isShowing());
        setOnline(true);
        // Once online, the retry closes the dialog and starts the load that the following
        // idleUntil waits for.
        retry(third);
        assertFalse(third.isShowing());
        idleUntil(() -> main.recyclerView.getAdapter() != null);
        assertEquals(asList("gamma", "Beta", "alpha"), rows(main));

        // Name order is saved before a second screen is built offline.
        order("Name");
        setOnline(false);
        MainActivity stored = home();
        later();
        Dialog dialog = ShadowDialog.getLatestDialog();
        setOnline(true);
        dialog.findViewById(R.id.retrybtn).performClick();
        // Nothing runs the looper between the click and the read, so the rows must be placed in
        // name order at once, from data already held rather than from a new request.
        assertEquals(asList("alpha", "Beta", "gamma"), rows(stored));
    }

    /** Going offline on home shows its no-internet dialog; each of its buttons, or going online, closes it. */
    @Test
    public void noInternetDialogCloses() throws Exception {
        serve(ROWS);
        MainActivity main = home();
        // Zero is not a button id; it marks the pass that closes the dialog by going online
        // instead of by a click.
        for (int button : new int[]{R.id.btn_cancel, R.id.btn_retry, 0}) {
            setOnline(false);
            // The same dialog object is shown on every pass, and it appears as soon as the screen
            // goes offline, with no idling.
            assertSame(main.dialog, ShadowDialog.getLatestDialog());
            assertTrue(main.dialog.isShowing());
            if (button == 0) {
                setOnline(true);
            } else {
                main.dialog.findViewById(button).performClick();
            }
            assertFalse(main.dialog.isShowing());
        }
    }

    /** A row tap runs the common ad rules with where = its id, then opens its link and counts the visit. */
    @Test
    public void rowTapOpensSite() throws Exception {
        serve(ROWS);
        MainActivity main = loadedHome();
        // Lays the rows out so that child views exist to be tapped.
        rows(main);
        // In priority order the third row is alpha, whose id is "b".
        main.recyclerView.getChildAt(2).performClick();
        IntentForResult ad = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("b", ad.intent.getStringExtra("where"));
        TestAdActivity adActivity = Robolectric.buildActivity(TestAdActivity.class, ad.intent).setup().get();
        idle();
        // Cancelling the dialog that the ad screen shows is what makes that screen finish.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertTrue(adActivity.isFinishing());
        shadowOf(main).receiveResult(ad.intent, Activity.RESULT_OK, shadowOf(adActivity).getResultIntent());
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ListDetilasActivity.class.getName(), detail.getComponent().getClassName());
        // Building the detail screen starts the web view with the row's link, with no tap needed.
        ListDetilasActivity site = Robolectric.buildActivity(ListDetilasActivity.class, detail).setup().get();
        Intent web = shadowOf(site).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://a.example/", web.getStringExtra("loadurl"));
        order("Browsing History");
        // alpha, the only row visited, comes first; gamma and Beta keep their priority order after
        // it.
        assertEquals(asList("alpha", "gamma", "Beta"), rows(loadedHome()));
    }

    /** Offline, a row tap shows its dialog; retry offline shows it again, retry online opens the row. */
    @Test
    public void offlineRowTapRetries() throws Exception {
        serve(ROWS);
        MainActivity main = loadedHome();
        rows(main);
        // Row 0 is gamma (id "a") and row 1 is Beta (id "c"); only the first pass also retries
        // while still offline.
        for (int row = 0; row < 2; row++) {
            setOnline(false);
            main.recyclerView.getChildAt(row).performClick();
            later();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (row == 0) {
                Dialog again = retry(dialog);
                assertFalse(dialog.isShowing());
                assertNotSame(dialog, again);
                dialog = again;
            }
            assertTrue(dialog.isShowing());
            setOnline(true);
            // The online retry opens the detail screen for the tapped row directly, with no ad
            // result to deliver.
            dialog.findViewById(R.id.retrybtn).performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(ListDetilasActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(row == 0 ? "a" : "c", detail.getStringExtra("id"));
        }
    }

    /** Back on home opens the exit prompt; the market entry opens the market. */
    @Test
    public void backAndMarket() throws Exception {
        serve(ROWS);
        MainActivity main = home();
        // Back does not finish the home screen; it starts the exit prompt.
        main.onBackPressed();
        assertEquals(ExitDialogActivity.class.getName(), started(main));
        shadowOf(main).clickMenuItem(R.id.market);
        assertEquals(MarketActivity.class.getName(), started(main));
    }
}
