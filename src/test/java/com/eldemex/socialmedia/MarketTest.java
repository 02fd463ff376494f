/*
 * Exercises the market screen against a catalog file served at list_api/get_list.json from a
 * temporary folder. Each open writes the catalog and builds a new screen. It waits until the list
 * has an adapter, then lays the list out so the app names can be read. The server starts only once
 * in a test, so later opens only rewrite the file the server answers from.
 */
package com.eldemex.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldemex.socialmedia.market.MarketActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

/** The market screen with a catalog served by the stand-in server. */
public class MarketTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MarketActivity open(String catalog) throws Exception {
        // The same path is rewritten on every call, so each open replaces the previous catalog.
        File file = new File(folder.getRoot(), "list_api/get_list.json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), catalog);
        // The server is null until the first open in a test; starting it again on later calls is
        // skipped.
        if (server == null) {
            startServer(folder.getRoot());
        }
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        // The adapter is set even for answers that yield no apps, as badAnswersShowNoApps shows,
        // so this wait also ends for a bad catalog.
        idleUntil(() -> market.recyclerView.getAdapter() != null);
        market.recyclerView.measure(0, 0);
        market.recyclerView.layout(0, 0, 480, 800);
        return market;
    }

    /** The catalog's apps show in the list and in the pager, which moves on every 3 s and wraps. */
    @Test
    public void showsCatalog() throws Exception {
        MarketActivity market = open("[{\"app_name\":\"Star Map\"},{\"app_name\":\"Bird Songs\"},{\"app_name\":\"Tide Table\"}]");
        assertEquals(List.of("Star Map", "Bird Songs", "Tide Table"), visibleTexts(market.recyclerView));
        // Only the first two pages have views, because a ViewPager by default builds just the
        // current page and its neighbour.
        assertEquals(List.of("Star Map", "Bird Songs"), visibleTexts(market.viewPager));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, market.viewPager.getCurrentItem());
        // 3.1 s moves the pager to item 1; 6.1 s more moves it two steps, to item 2 and then back
        // to 0, so it wraps after the last app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6100));
        assertEquals(0, market.viewPager.getCurrentItem());
    }

    /** A broken or empty answer shows no apps, and no app is kept from an earlier load. */
    @Test
    public void badAnswersShowNoApps() throws Exception {
        // A first load with one app, so that a count of zero later shows nothing was carried over.
        assertEquals(1, open("[{\"app_name\":\"Star Map\"}]").recyclerView.getAdapter().getItemCount());
        // A truncated object, an empty body, and a single object rather than an array all give
        // zero apps.
        for (String answer : new String[]{"{\"app_name\":", "", "{\"app_name\":\"Star Map\"}"}) {
            MarketActivity market = open(answer);
            assertEquals(answer, 0, market.recyclerView.getAdapter().getItemCount());
            assertEquals(0, market.viewPager.getAdapter().getCount());
        }
    }

    /** The inner native ad, the no-internet dialog's buttons, and the back image closing the screen. */
    @Test
    public void adDialogAndBack() throws Exception {
        MarketActivity market = open("[]");
        assertEquals("Ad YOUR_FB_NATIVE_BANNER_PLACEMENT_ID", visibleTexts(market.adViewFads).get(0));
        ExitTest.checkNoInternetDialog(market.noInternetDialog);
        market.findViewById(R.id.img_back).performClick();
        assertTrue(market.isFinishing());
    }
}
