/*
 * Drives the browser's tabs dialog, more-links panel, home icon and back button through real view
 * clicks and hand-built touch events. It reuses BrowserTest's static helpers to open the browser
 * from a site row, step the main looper, press buttons in the latest dialog and read list rows.
 * Every test starts from the three sites that saveSites stores before it, so row order and the ids
 * "1" to "3" are fixed. longPress and tap build their own MotionEvents so the views' gesture
 * handling runs as it would for a finger. startedDetail confirms that a row tap launched
 * ListDetilasActivity.
 */
package com.eldemex.socialmedia;

import static com.eldemex.socialmedia.BrowserTest.TODAY;
import static com.eldemex.socialmedia.BrowserTest.browse;
import static com.eldemex.socialmedia.BrowserTest.click;
import static com.eldemex.socialmedia.BrowserTest.later;
import static com.eldemex.socialmedia.BrowserTest.loaded;
import static com.eldemex.socialmedia.BrowserTest.rows;
import static com.eldemex.socialmedia.BrowserTest.search;
import static com.eldemex.socialmedia.BrowserTest.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldemex.socialmedia.Activities.ListDetilasActivity;
import com.eldemex.socialmedia.Activities.MainActivity;
import com.eldemex.socialmedia.Activities.WebViewActivity;
import com.eldemex.socialmedia.HistoryDateWise.DateWiseHistoryActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.models.HistoryItem;
import app.utils.HistoryStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The browser's tabs dialog, more-links panel, home icon and back, by real taps. */
public class BrowserPanelTest extends AppTest {

    /**
     * Stores the same three sites as BrowserTest before each test; every row text and id expected
     * below depends on that order.
     */
    @Before
    public void sites() {
        BrowserTest.saveSites();
    }

    /**
     * Presses the view for one second of looper time, well past the platform long-press timeout,
     * then flushes posted work so the dialog it opens is present; both events share one down time,
     * so the view sees a single gesture at point 5,5 inside its corner.
     */
    static void longPress(View view) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the looper between DOWN and UP is what lets the view's pending long-press
        // callback fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        later();
    }

    /**
     * Sends DOWN and UP to the list itself at a point inside the row, 5 px from its left edge and
     * halfway down, so the list routes the touch; the 20 ms gap keeps it a click, and the row must
     * already be laid out (as rows() does) or getChildAt returns null.
     */
    static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        float x = child.getLeft() + 5, y = child.getTop() + child.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, y, 0));
        later();
    }

    /**
     * Consumes the browser's next started intent, so calls must match launches in order; it
     * returns the site id the detail screen was given.
     */
    static String startedDetail(WebViewActivity web) {
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals(ListDetilasActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("id");
    }

    /** One tab gives a toast; with two, the tabs dialog lists them and a tab reopens its page. */
    @Test
    public void tabsDialog() {
        WebViewActivity web = browse("1");
        // With only the first site's tab open, the tabs control shows a toast instead of a dialog.
        web.openedTabsText.performClick();
        assertEquals("No More Tabs To Show", ShadowToast.getTextOfLatestToast());
        // The search adds a second tab holding the search URL, so the next click opens the dialog
        // listing both.
        search(web, "cats");
        web.openedTabsText.performClick();
        later();
        Dialog tabs = ShadowDialog.getLatestDialog();
        RecyclerView list = tabs.findViewById(R.id.recyclerviewopenedtabs);
        assertEquals(Arrays.asList("https://instagram.com", "https://www.google.com/search?q=cats"), rows(list));
        // Tapping the first tab loads its URL again and dismisses the dialog, so history holds one
        // entry per load so far: the first page, the search and this reopen.
        list.getChildAt(0).performClick();
        assertEquals("https://instagram.com", loaded(web));
        assertFalse(tabs.isShowing());
        assertEquals(3, new HistoryStore().getHistory(web).size());
    }

    /** The arrow opens and closes the panel of stored sites; a row opens that site. */
    @Test
    public void moreLinksPanel() {
        WebViewActivity web = browse("1");
        // Each click toggles the panel between VISIBLE and GONE; the third click leaves it open
        // for the row tap.
        web.moreLinksIcon.performClick();
        assertEquals(View.VISIBLE, web.moreLinksLayout.getVisibility());
        web.moreLinksIcon.performClick();
        assertEquals(View.GONE, web.moreLinksLayout.getVisibility());
        web.moreLinksIcon.performClick();
        assertEquals(Arrays.asList("Instagram", "Facebook", "Reddit"), rows(web.recyclerView));
        // Row 1 is the second stored site, so the detail screen gets id "2" and the panel closes
        // behind it.
        tap(web.recyclerView, 1);
        assertEquals("2", startedDetail(web));
        assertEquals(View.GONE, web.moreLinksLayout.getVisibility());
    }

    /** The panel's three orders, shipped "Priority", "Name" and "Browsing History" (visits counted by ListDetilasActivity). */
    @Test
    public void moreLinksOrders() {
        // With no order setting the rows follow priority 1 to 3; "Name" sorts them alphabetically.
        assertEquals(Arrays.asList("Instagram", "Facebook", "Reddit"), rows(browse("3").recyclerView));
        setting("ORDERBYINDROPDOWN", "Name");
        assertEquals(Arrays.asList("Facebook", "Instagram", "Reddit"), rows(browse("3").recyclerView));
        // Every browse call goes through ListDetilasActivity for id "3", so that site has the most
        // visits and rises to the top under "Browsing History"; the unvisited two keep their
        // listed order.
        setting("ORDERBYINDROPDOWN", "Browsing History");
        WebViewActivity web = browse("3");
        assertEquals(Arrays.asList("Reddit", "Instagram", "Facebook"), rows(web.recyclerView));
        // Row 0 is now the third site, so the detail screen receives id "3".
        tap(web.recyclerView, 0);
        assertEquals("3", startedDetail(web));
    }

    /** A row tapped offline shows the no-connection dialog; retry offline shows it again, retry online opens the row. */
    @Test
    public void moreLinksRowOffline() {
        WebViewActivity web = browse("1");
        web.moreLinksIcon.performClick();
        // Lays the rows out so that tap can find row 2.
        rows(web.recyclerView);
        setOnline(false);
        // Offline, tapping the third row opens the no-connection dialog instead of the detail
        // screen.
        tap(web.recyclerView, 2);
        Dialog first = click(R.id.retrybtn);
        assertFalse(first.isShowing());
        // A retry while still offline closes that dialog and shows a new instance, hence
        // assertNotSame.
        Dialog retried = click(R.id.retrybtn);
        assertNotSame(first, retried);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        setOnline(true);
        // Once online, retry starts the detail screen for the tapped row's id.
        click(R.id.retrybtn);
        assertEquals("3", startedDetail(web));
        assertFalse(click(R.id.noneedbtn).isShowing());
    }

    /** The home icon's dialog: cancel closes it, yes opens home; back's dialog: yes only finishes. */
    @Test
    public void goHomeAndBack() {
        WebViewActivity web = browse("1");
        // later() after each click lets the confirmation dialog appear before click() looks it up
        // as the latest dialog.
        web.homeIcon.performClick();
        later();
        assertFalse(click(R.id.cancelbutton).isShowing());
        web.homeIcon.performClick();
        later();
        click(R.id.yesbutton);
        assertEquals(MainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());

        // A fresh browser for the back path; back's dialog carries the home question as its second
        // visible text.
        WebViewActivity back = browse("1");
        back.onBackPressed();
        later();
        assertEquals("Go to home page?", visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1));
        click(R.id.cancelbutton);
        assertFalse(back.isFinishing());
        back.onBackPressed();
        later();
        // Here yes only finishes the activity and starts nothing, unlike the home icon's yes.
        click(R.id.yesbutton);
        assertTrue(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    /** A real long press shows only its dialog: history lists saved pages by date, newest first; two options close; home opens home. */
    @Test
    public void longPressHistory() {
        // Seeds one older entry so the history shows two date groups; browse then adds today's
        // entry for the first site.
        new HistoryStore().saveHistory(context(), Arrays.asList(new HistoryItem("https://old.example", "01-Jan-2020")));
        WebViewActivity web = browse("1");
        longPress(web.homeIcon);
        click(R.id.textView1);
        Intent history = shadowOf(web).getNextStartedActivity();
        assertEquals(DateWiseHistoryActivity.class.getName(), history.getComponent().getClassName());
        // Builds the history screen from the captured intent and reads every item as a string;
        // items alternate date header and URL, with today's group first.
        ListView list = Robolectric.buildActivity(DateWiseHistoryActivity.class, history).setup().get()
                .findViewById(R.id.historylist);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            shown.add("" + list.getItemAtPosition(i));
        }
        assertEquals(Arrays.asList(TODAY, "https://instagram.com", "01-Jan-2020", "https://old.example"), shown);
        // textView2 and textView3 each just close the dialog, so every round needs its own long
        // press to reopen it.
        for (int option : new int[]{R.id.textView2, R.id.textView3}) {
            longPress(web.homeIcon);
            assertFalse(click(option).isShowing());
        }
        longPress(web.homeIcon);
        // textView4 starts MainActivity and finishes the browser.
        click(R.id.textView4);
        assertEquals(MainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }
}
