/*
 * Exercises the browser activity as a site row opens it. saveSites stores three sites through
 * DatabaseHelper before each test. browse builds ListDetilasActivity with a site id and then
 * builds the browser from the intent that screen started. later, click and rows step the main
 * looper, press dialog buttons and read laid-out rows; these static helpers are shared with
 * BrowserPanelTest. The tests cover the first load and its history entry, link handling in the
 * WebViewClient, the search bar, offline dialogs, night mode, SSL prompts and ad loading, with
 * connectivity changed through AppTest helpers and settings written to SharedPreferences.
 */
package com.eldemex.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldemex.socialmedia.Activities.ListDetilasActivity;
import com.eldemex.socialmedia.Activities.WebViewActivity;
import com.eldemex.socialmedia.Models.DBSocialMediaModel;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.models.HistoryItem;
import app.utils.DatabaseHelper;
import app.utils.HistoryStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The browser (WebViewActivity), opened from a site's row as ListDetilasActivity opens it. */
public class BrowserTest extends AppTest {
    /**
     * Today's date in the dd-MMM-yyyy pattern that history dates use, as in "01-Jan-2020"; it is
     * computed once when the class loads.
     */
    static final String TODAY = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());

    @Before
    public void sites() {
        saveSites();
    }

    static void saveSites() {
        String[] names = {"Instagram", "Facebook", "Reddit"};
        for (int i = 0; i < names.length; i++) {
            DBSocialMediaModel site = new DBSocialMediaModel();
            site.appid = "" + (i + 1);
            site.name = names[i];
            site.linkurl = "https://" + names[i].toLowerCase() + ".com";
            site.priority = i + 1;
            new DatabaseHelper(context()).saveSite(site);
        }
    }

    /**
     * Sets up the detail screen for the id and builds the browser from the intent that screen
     * started during setup, so the browser receives exactly the extras ListDetilasActivity sends.
     */
    static WebViewActivity browse(String id) {
        ListDetilasActivity detail = Robolectric.buildActivity(ListDetilasActivity.class,
                new Intent(context(), ListDetilasActivity.class).putExtra("id", id)).setup().get();
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /**
     * Runs main-looper work due within 10 ms: enough for posted steps such as showing a dialog,
     * but far short of the 3 s loading timeout.
     */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /**
     * Presses a view in the most recently shown dialog and returns that dialog, so callers can
     * check whether it closed; if the press opens another dialog, getLatestDialog afterwards
     * returns a different instance.
     */
    static Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        later();
        return dialog;
    }

    /**
     * Fires the search IME action on the box, which is the path the keyboard's search key takes.
     */
    static void search(WebViewActivity web, String query) {
        web.searchBox.setText(query);
        web.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Reads the URL last handed to the WebView, as recorded by its Robolectric shadow.
     */
    static String loaded(WebViewActivity web) {
        return shadowOf(web.webView).getLastLoadedUrl();
    }

    /**
     * A RecyclerView has no children until it is measured and laid out, so this lays the list out
     * at 480x800 with unspecified measure specs before collecting the row texts.
     */
    static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return visibleTexts(list);
    }

    /**
     * Writes to the "settings" preferences: Boolean values go in as booleans and everything else
     * is cast to String; commit() stores it before the next browse reads it.
     */
    static void setting(String key, Object value) {
        android.content.SharedPreferences.Editor editor = context().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        (value instanceof Boolean ? editor.putBoolean(key, (Boolean) value) : editor.putString(key, (String) value)).commit();
    }

    /** The row's link loads, is saved in history under today's date and counts one tab; loading closes after 3 s. */
    @Test
    public void opensRowLinkIntoHistory() {
        // browse("1") loads the first site's link on setup.
        WebViewActivity web = browse("1");
        assertEquals("https://instagram.com", loaded(web));
        List<HistoryItem> history = new HistoryStore().getHistory(web);
        assertEquals(1, history.size());
        assertEquals("https://instagram.com", history.get(0).url);
        assertEquals(TODAY, history.get(0).date);
        // openedTabs is a static list on the activity, so this exact content holds only if it is
        // empty when the test starts.
        assertEquals(Collections.singletonList("https://instagram.com"), WebViewActivity.openedTabs);
        assertEquals("1", web.openedTabsText.getText().toString());
        assertTrue(web.loadingDialog.isShowing());
        // The loading dialog stays up until three seconds of looper time pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(web.loadingDialog.isShowing());
    }

    /** A whatsapp:// link goes to another app; other links load in place, join history, and page finish closes loading. */
    @Test
    public void linkTaps() {
        WebViewActivity web = browse("1");
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // A non-web scheme is handed to another app through an ACTION_VIEW intent; returning true
        // keeps the WebView from loading it, so the loaded URL stays the first page.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "whatsapp://send?text=hi"));
        Intent other = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("whatsapp://send?text=hi", other.getDataString());
        assertEquals("https://instagram.com", loaded(web));
        // An ordinary link also returns true, but the activity loads it itself and appends it as
        // the second history entry.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "https://instagram.com/p/2"));
        assertEquals("https://instagram.com/p/2", loaded(web));
        List<HistoryItem> history = new HistoryStore().getHistory(web);
        assertEquals(2, history.size());
        assertEquals("https://instagram.com/p/2", history.get(1).url);
        assertTrue(web.loadingDialog.isShowing());
        // onPageFinished dismisses the loading dialog without waiting for the timeout.
        client.onPageFinished(web.webView, "https://instagram.com/p/2");
        assertFalse(web.loadingDialog.isShowing());
    }

    /** Opened with "googledsearch", the bar holds the query; searching opens the default link with it and adds a tab; back hides the bar. */
    @Test
    public void searchFromQuery() {
        // Built directly rather than through browse: googledsearch set to 1 opens with the search
        // bar shown and the title hidden, and searchedquery fills the box.
        Intent intent = new Intent(context(), WebViewActivity.class).putExtra("loadurl", "https://instagram.com")
                .putExtra("googledsearch", 1).putExtra("searchedquery", "cats and dogs");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, web.searchLayout.getVisibility());
        assertEquals(View.GONE, web.toolbarTitle.getVisibility());
        assertEquals("cats and dogs", web.searchBox.getText().toString());
        web.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The query is URL-encoded into the search link, with spaces becoming '+', and counts as a
        // second tab.
        assertEquals("https://www.google.com/search?q=cats+and+dogs", loaded(web));
        assertEquals("2", web.openedTabsText.getText().toString());
        web.backButton.performClick();
        assertEquals(View.GONE, web.searchLayout.getVisibility());
        assertEquals(View.VISIBLE, web.toolbarTitle.getVisibility());
    }

    /** The search button closes the panel and shows the bar; a single space is ignored, an empty query is sent. */
    @Test
    public void searchQueries() {
        WebViewActivity web = browse("1");
        // Opening the panel first lets the test check that the search button closes it.
        web.moreLinksIcon.performClick();
        web.searchButton.performClick();
        assertEquals(View.GONE, web.moreLinksLayout.getVisibility());
        assertEquals(View.VISIBLE, web.searchLayout.getVisibility());
        assertEquals(View.GONE, web.toolbarTitle.getVisibility());
        // A single space loads nothing and adds no tab, yet an empty string is still sent as "q="
        // with no value and raises the tab count to 2.
        search(web, " ");
        assertEquals("https://instagram.com", loaded(web));
        assertEquals("1", web.openedTabsText.getText().toString());
        search(web, "");
        assertEquals("https://www.google.com/search?q=", loaded(web));
        assertEquals("2", web.openedTabsText.getText().toString());
    }

    /** Opened offline, NoNetDialogRunnable's dialog; retry offline shows it again, online reloads; the panel stays empty. */
    @Test
    public void offlineAtStart() {
        // Offline before the browser is built, so the first dialog is the no-internet one, and the
        // more-links list never gets an adapter.
        setOnline(false);
        WebViewActivity web = browse("1");
        later();
        assertEquals("No internet connection", visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        assertNull(web.recyclerView.getAdapter());
        // A retry while still offline dismisses the dialog and shows a new instance.
        Dialog first = click(R.id.retrybtn);
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(first, ShadowDialog.getLatestDialog());
        setOnline(true);
        // Online, retry closes the dialog and reloads the WebView once, keeping the activity open.
        assertFalse(click(R.id.retrybtn).isShowing());
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());
        assertFalse(web.isFinishing());
    }

    /** Night mode colours the toolbar, the panel and its rows, and the dialogs. */
    @Test
    public void nightMode() {
        // The setting must be written before browse because the colours are checked right after
        // setup.
        setting("NIGHTMODE", true);
        WebViewActivity web = browse("1");
        assertEquals(web.getColor(R.color.darktoolbar), ((android.graphics.drawable.ColorDrawable) web.toolbarLayout.getBackground()).getColor());
        assertEquals(web.getColor(R.color.darktoolbartoolbartext), web.toolbarTitle.getCurrentTextColor());
        assertEquals(web.getColor(R.color.darkbg), ((android.graphics.drawable.ColorDrawable) web.moreLinksLayout.getBackground()).getColor());
        // The status bar is set to opaque black rather than to a colour resource.
        assertEquals(0xff000000, web.getWindow().getStatusBarColor());
        // Lays the rows out so row 0 exists; the cast expects each row view to be a TextView.
        rows(web.recyclerView);
        assertEquals(web.getColor(R.color.darktext), ((android.widget.TextView) web.recyclerView.getChildAt(0)).getCurrentTextColor());
        web.homeIcon.performClick();
        later();
        // The home icon's dialog root, linearlayout, takes the dark background too.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.linearlayout);
        assertEquals(web.getColor(R.color.darkbg), ((android.graphics.drawable.ColorDrawable) dialog.getBackground()).getColor());
    }

    /** The no-internet dialog follows connectivity; cancel closes it, retry closes it only once online and reloads. */
    @Test
    public void noInternetDialog() {
        WebViewActivity web = browse("1");
        // After setup, connectivity changes alone show and hide noInternetDialog, with no click
        // needed.
        setOnline(false);
        assertTrue(web.noInternetDialog.isShowing());
        setOnline(true);
        assertFalse(web.noInternetDialog.isShowing());
        setOnline(false);
        // Cancel closes the dialog even while offline.
        web.noInternetDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(web.noInternetDialog.isShowing());
        // Going offline again re-shows the dialog after the cancel; retry while offline keeps it
        // showing.
        setOnline(false);
        web.noInternetDialog.findViewById(R.id.btn_retry).performClick();
        assertTrue(web.noInternetDialog.isShowing());
        // Marks the network connected on the shadow directly instead of calling setOnline, which
        // above closed the dialog by itself, so only the retry click can close it here; that retry
        // also reloads once.
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        web.noInternetDialog.findViewById(R.id.btn_retry).performClick();
        assertFalse(web.noInternetDialog.isShowing());
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());
    }

    /**
     * Appends the name of each SslErrorHandler call to answer, so exactly one call leaves exactly
     * "proceed" or "cancel".
     */
    static class Handler extends SslErrorHandler {
        String answer = "";

        @Override
        public void proceed() {
            answer += "proceed";
        }

        @Override
        public void cancel() {
            answer += "cancel";
        }
    }

    /** An SSL error prompts; continue proceeds, cancel or back cancels. */
    @Test
    public void sslPrompt() {
        WebViewActivity web = browse("1");
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // The certificate only fills the SslError; the prompt's text follows the error code, so
        // SSL_EXPIRED yields the expired message.
        SslCertificate certificate = new SslCertificate("instagram.com", "CA", "01/01/2020", "01/01/2021");
        Handler handler = new Handler();
        client.onReceivedSslError(web.webView, handler, new SslError(SslError.SSL_EXPIRED, certificate, "https://instagram.com"));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(prompt.getWindow().getDecorView()).containsAll(Arrays.asList("SSL Certificate Error",
                "The certificate has expired. Do you want to continue anyway?")));
        // The positive button proceeds; idle() lets the click's posted work run before the check.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("proceed", handler.answer);
        Handler other = new Handler();
        // An untrusted certificate with the negative button leads to cancel.
        client.onReceivedSslError(web.webView, other, new SslError(SslError.SSL_UNTRUSTED, certificate, "https://instagram.com"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("cancel", other.answer);
        Handler backed = new Handler();
        client.onReceivedSslError(web.webView, backed, new SslError(SslError.SSL_IDMISMATCH, certificate, "https://instagram.com"));
        // Cancelling the dialog itself, as back does, also cancels the handler.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertEquals("cancel", backed.answer);
    }

    /** Offline, no inner ad and AdConfig.manager made but not started; online, the ad shows and the manager loads the interstitials and the native manager. */
    @Test
    public void innerAdAndManager() {
        // Offline, the browser adds no view to facebookAdContainer and AdConfig.manager is created
        // but loads nothing, so the native manager and the interstitial stay null.
        setOnline(false);
        WebViewActivity offline = browse("1");
        idle();
        assertEquals(0, offline.facebookAdContainer.getChildCount());
        assertNotNull(app.utils.AdConfig.manager);
        assertNull(app.ads.config.AdConfig.nativeAdManager);
        assertNull(com.app.support.config.AdConfig.fbInterstitial);
        setOnline(true);
        // These AdConfig fields are static, so the second browser in this online test finds the
        // native manager set and all four interstitials, supported and preloaded, loaded.
        WebViewActivity web = browse("1");
        idle();
        assertTrue(visibleTexts(web.facebookAdContainer).toString().contains("YOUR_FB_NATIVE_BANNER_PLACEMENT_ID"));
        assertNotNull(app.ads.config.AdConfig.nativeAdManager);
        assertTrue(com.app.support.config.AdConfig.fbInterstitial.isAdLoaded());
        assertTrue(com.app.support.config.AdConfig.googleInterstitial.isLoaded());
        assertTrue(com.app.ads.utils.AdConfig.preloadedFbInterstitial.isAdLoaded());
        assertTrue(com.app.ads.utils.AdConfig.preloadedGoogleInterstitial.isLoaded());
    }
}
