/*
 * Hosts a WebView browser screen that loads the URL from the "loadurl" extra and records each
 * visited URL with its date through HistoryStore. It also lists links from DatabaseHelper in a
 * RecyclerView whose taps go to RecyclerClickListener. onCreate assigns every view, helper and
 * listener, and openUrl, the theme methods and the handlers all rely on those fields. The
 * moreLinksIcon tag, "opened" or "closed", is the shared state of the collapsible links panel; the
 * search, tabs, home and list handlers collapse it first. The static openedTabs list feeds the tab
 * counter and the tabs dialog, connectivity changes show or hide a no-internet dialog, and tracked
 * dialogs are dismissed in onDestroy.
 */
package com.eldemex.socialmedia.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OpenedTabsAdapter;
import app.adapters.SocialMediaAdapter;
import app.ads.nativeads2.NativeAdLoader;
import app.models.HistoryItem;
import app.nointernet.NoInternetCancelListener;
import app.nointernet.NoInternetRetryListener;
import app.nointernet.NoNetDialogRunnable;
import app.utils.AdConfig;
import app.utils.AppSettings;
import app.utils.DatabaseHelper;
import app.utils.HistoryStore;
import app.utils.LoadingDialog;
import app.utils.NetworkChecker;
import app.utils.RecyclerItemClickListener;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import com.eldemex.socialmedia.HistoryDateWise.DateWiseHistoryActivity;
import com.eldemex.socialmedia.Models.DBSocialMediaModel;
import com.bumptech.glide.Glide;
import com.eldemex.socialmedia.R;
import com.facebook.ads.NativeBannerAdView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class WebViewActivity extends Activity implements InternetConnectivityListener {
    public NetworkChecker networkChecker;
    public WebView webView;

    public RelativeLayout searchLayout, titleLayout;
    public ImageView searchButton, backButton;
    public EditText searchBox;

    public RecyclerView.LayoutManager layoutManager;
    /**
     * Static, so one list is shared by every instance of this activity. onCreate clears it, so it
     * only holds URLs opened since the latest instance was created, in the order they were opened.
     */
    public static ArrayList<String> openedTabs = new ArrayList<>();


    // Adapter Class Object
    public RecyclerView.Adapter adapter;
    public ImageView moreLinksIcon, homeIcon;
    public LinearLayout moreLinksLayout;
    /**
     * One-based: RecyclerClickListener stores the tapped adapter position plus one.
     */
    public int selectedPosition;
    /**
     * closedTag and openedTag are the only two values put in moreLinksIcon's tag. Handlers compare
     * the tag against them, ignoring case, to tell whether the links panel is open.
     */
    public String closedTag = "closed";
    /**
     * Static and reassigned each time the tabs dialog is built, so it refers to the most recent
     * one. onDestroy dismisses it if it is still showing.
     */
    public static Dialog openedTabsDialog;
    public String openedTag = "opened";
    public TextView openedTabsText;
    public HistoryStore historyStore;
    /**
     * Replaced in onCreate by the "loadurl" extra and becomes null when that extra is absent. A
     * null value is not added to openedTabs but is still passed to openUrl.
     */
    public String initialUrl = "";
    public LinearLayout googleAdContainer;
    public ViewGroup facebookAdContainer;
    /**
     * Asks the input method to show the soft keyboard for whichever view currently has focus;
     * SHOW_IMPLICIT marks the request as not directly made by the user. Any exception is printed
     * and ignored.
     */
    public static void showKeyboard(Activity activity) {
        try {
            View viewFocus = activity.getCurrentFocus();
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(viewFocus, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * gotoHomeDialog is rebuilt by both the home-icon tap and the back press, so it holds
     * whichever of those dialogs was built last.
     */
    public Dialog noInternetDialog, gotoHomeDialog;

    /**
     * Shared checker instance. This activity registers as its listener in onCreate and unregisters
     * in onDestroy.
     */
    public InternetAvailabilityChecker connectivityHelper;

    /**
     * Hides the soft keyboard using the focused view's window token. With nothing focused, a new
     * View stands in so the call still has a view, but that view is not attached, so its token is
     * null and there is no window to act on.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView toolbarTitle;
    public RelativeLayout toolbarLayout;
    public AppSettings appPreferences;

    /**
     * Read once in onCreate from the "NIGHTMODE" setting. The dialogs built later read it to pick
     * dark or light colours.
     */
    public Boolean nightMode;
    public DatabaseHelper dbHelper;
    /**
     * Rows shown by SocialMediaAdapter. It stays the empty list set here when offline, or when the
     * sort setting matches none of the known values.
     */
    public ArrayList<DBSocialMediaModel> items = new ArrayList<>();

    /**
     * Created in onCreate only when the activity is not finishing, so every use checks it for null
     * first.
     */
    public LoadingDialog loadingDialog;

    /**
     * Appends url with today's date to the stored history, shows the loading dialog, installs a
     * WebViewClient and loads url. historyStore and webView must already be set; otherwise the
     * exception is caught and printed and nothing loads. Each call installs a new client,
     * replacing the previous one.
     */
    @SuppressWarnings("unchecked")
    public final void openUrl(final String url) {
        try {
            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);
            // Dates are stored as text: a two-digit day, abbreviated month name and four-digit
            // year joined by hyphens, formatted in the default locale.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
            String currentDate = df.format(c);
            Log.e("CURRENTDATE", currentDate);
            HistoryItem historyItem = new HistoryItem(url, currentDate);
            // The whole stored list is read, one entry is appended and the whole list is written
            // back, so each visit grows history by exactly one item. A null result counts as no
            // history yet.
            List history = historyStore.getHistory(this);
            if (history == null) {
                history = new ArrayList<>();
            }
            history.add(historyItem);
            historyStore.saveHistory(this, history);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            // Fallback that hides the loading dialog after 3000 ms even if onPageFinished never
            // fires, for example on a stalled load.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }, 3000);
            webView.getSettings().setJavaScriptEnabled(true);
            //Set web view settings
            webView.getSettings().setJavaScriptEnabled(true);
            // Lets page scripts open new windows without a user gesture.
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                        String message = "SSL Certificate error.";
                        // Only the four listed primary errors get a specific text; any other error
                        // code keeps the generic message.
                        switch (error.getPrimaryError()) {
                            case SslError.SSL_UNTRUSTED:
                                message = "The certificate authority is not trusted.";
                                break;
                            case SslError.SSL_EXPIRED:
                                message = "The certificate has expired.";
                                break;
                            case SslError.SSL_IDMISMATCH:
                                message = "The certificate Hostname mismatch.";
                                break;
                            case SslError.SSL_NOTYETVALID:
                                message = "The certificate is not yet valid.";
                                break;
                        }
                        message = message + " Do you want to continue anyway?";
                        builder.setTitle("SSL Certificate Error");
                        builder.setMessage(message);
                        builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Ignore SSL certificate errors
                                handler.proceed();
                            }
                        });
                        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                handler.cancel();
                            }
                        });
                        builder.show();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (url != null && url.startsWith("whatsapp://")) {
                            try {
                                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                        try {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            // The loading dialog is shown before the load starts, and
                            // onPageFinished or the timer in openUrl hides it again.
                            view.loadUrl(url);
                            Date c = Calendar.getInstance().getTime();
                            System.out.println("Current time => " + c);
                            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                            String currentDate = df.format(c);
                            Log.e("CURRENTDATE", currentDate);
                            // Repeats openUrl's history step, so each followed link adds one dated
                            // entry.
                            HistoryItem historyItem = new HistoryItem(url, currentDate);
                            List history = historyStore.getHistory(WebViewActivity.this);
                            if (history == null) {
                                history = new ArrayList<>();
                            }
                            history.add(historyItem);
                            historyStore.saveHistory(WebViewActivity.this, history);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                    // Hides the loading dialog once the page finishes. The 3000 ms timer in
                    // openUrl covers loads where this never runs.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

            });

            // Load the URL
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. The ad block at the end of onCreate reads AdConfig.manager.
        AdConfig.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        facebookAdContainer = findViewById(R.id.adView_fads);
        googleAdContainer = findViewById(R.id.adView_gads);

        NativeAdLoader loader = new NativeAdLoader(this);
        // Fills one of the two ad containers found just above; both must be looked up before this
        // call.
        loader.showInnerNative(facebookAdContainer,googleAdContainer);

        connectivityHelper = InternetAvailabilityChecker.getInstance();
        // From here on, connectivity changes reach onInternetConnectivityChanged until onDestroy
        // removes the registration.
        connectivityHelper.addInternetConnectivityListener(this);
        noInternetDialog = new Dialog(this);
        noInternetDialog.setContentView(R.layout.dialog_nointernet);
        // Not cancelable, so back presses and outside taps cannot close it. Only its buttons or
        // onInternetConnectivityChanged(true) dismiss it.
        noInternetDialog.setCancelable(false);
        // Dims what lies behind the dialog to 70% and makes the window background transparent, so
        // only the dialog layout itself is drawn.
        WindowManager.LayoutParams params = noInternetDialog.getWindow().getAttributes();
        params.dimAmount = 0.7f;
        noInternetDialog.getWindow().setAttributes(params);
        noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // let's handle the dialog buttons
        Button cancel = noInternetDialog.findViewById(R.id.btn_cancel);
        Button retry = noInternetDialog.findViewById(R.id.btn_retry);
        // Cancel and retry use separate listener classes that receive this activity.
        cancel.setOnClickListener(new NoInternetCancelListener(this));
        retry.setOnClickListener(new NoInternetRetryListener(this));
        try {
            dbHelper = new DatabaseHelper(this);
            networkChecker = new NetworkChecker(this);
            // A value of 1 opens the screen in search mode, with the search bar shown and
            // prefilled from the "searchedquery" extra. Any other value, including the default 0,
            // keeps the title bar.
            final int googledSearch = getIntent().getIntExtra("googledsearch", 0);
            appPreferences = new AppSettings(this);
            toolbarLayout = findViewById(R.id.toolbar);
            toolbarTitle = findViewById(R.id.toolbartitle);

            titleLayout = findViewById(R.id.rel1);
            searchLayout = findViewById(R.id.rel2);
            searchButton = findViewById(R.id.searchbutton);
            backButton = findViewById(R.id.mBackButton);
            searchBox = findViewById(R.id.mSearchBoxView);
            webView = findViewById(R.id.webview);
            openedTabsText = findViewById(R.id.openedtabstv);
            moreLinksLayout = findViewById(R.id.morelinkslinear);
            moreLinksIcon = findViewById(R.id.morelinksiv);
            homeIcon = findViewById(R.id.homeiconiv);
            recyclerView = findViewById(R.id.recyclerview);
            searchBox.setTypeface(SplashActivity.ralewayFont);
            openedTabsText.setTypeface(SplashActivity.ralewayFont);
            toolbarTitle.setTypeface(SplashActivity.ralewayFont);
            searchBox.setTypeface(SplashActivity.ralewayFont);
            // Theming runs after every view above is found, because applyDarkTheme and
            // applyLightTheme change the toolbar, its title and the links panel.
            nightMode = AppSettings.getBoolean("NIGHTMODE");
            if (nightMode)
                applyDarkTheme();

            else applyLightTheme();

            titleLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            if (googledSearch == 1) {
                toolbarTitle.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                searchBox.setText(getIntent().getStringExtra("searchedquery"));
            }
            searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Other actions return false and fall through to default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        hideKeyboard(WebViewActivity.this);
                        String query = searchBox.getText().toString();
                        // Only a query of exactly one space is skipped. An empty query still
                        // passes and opens the base URL with nothing appended.
                        if (query != null && !query.equalsIgnoreCase(" ")) {
                            String encoded = null;
                            try {
                                // Encodes the query for a URL, so "cats & dogs" becomes
                                // "cats+%26+dogs". UTF-8 is a charset every Java platform must
                                // support, so the catch is not expected to run.
                                encoded = URLEncoder.encode(query, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // The search URL is the stored "DEFAULTBROWSURL" link with the encoded
                            // query appended directly, so that link must end where the query
                            // belongs.
                            Uri uri = Uri.parse(AppSettings.getLink("DEFAULTBROWSURL").getLinkurl() + encoded);
                            openUrl("" + uri);
                            // Each search adds a tab entry and sets the counter to the new list
                            // size; openUrl itself never touches openedTabs.
                            openedTabs.add("" + uri);
                            openedTabsText.setText("" + openedTabs.size());
                        }
                        return true;
                    }
                    return false;
                }
            });
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same collapse step used by the other handlers: if the panel is open, swap to
                    // the closed arrow, set the tag to closed, hide the panel and play the
                    // slide-down.
                    if (moreLinksIcon.getTag().toString().equalsIgnoreCase(openedTag)) {
                        Glide.with(WebViewActivity.this).load(R.drawable.closedarr).into(moreLinksIcon);
                        moreLinksIcon.setTag(closedTag);
                        moreLinksLayout.setVisibility(View.GONE);
                        slideDown(moreLinksLayout);
                    }
                    // The search bar slides in, then the keyboard is requested and the search box
                    // takes focus.
                    Animation slide = AnimationUtils.loadAnimation(WebViewActivity.this, R.anim.slide_left);
                    toolbarTitle.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.VISIBLE);
                    searchLayout.startAnimation(slide);
                    showKeyboard(WebViewActivity.this);
                    searchBox.requestFocus();
                }
            });


            // Only hides the keyboard and brings the title back; the search box keeps its text.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(WebViewActivity.this);
                    toolbarTitle.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);

                }
            });
            // historyStore must exist before the openUrl call at the end of onCreate and before
            // any handler can call openUrl.
            historyStore = new HistoryStore();
            // Drops tabs left in the shared static list by an earlier instance. The initial URL
            // becomes the first tab only when it is neither null nor empty.
            openedTabs.clear();
            initialUrl = getIntent().getStringExtra("loadurl");
            if (!Objects.equals(initialUrl, "")) {
                if (initialUrl != null) {
                    openedTabs.add(initialUrl);
                }
            }
            openedTabsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreLinksIcon.getTag().toString().equalsIgnoreCase(openedTag)) {
                        Glide.with(WebViewActivity.this).load(R.drawable.closedarr).into(moreLinksIcon);
                        moreLinksIcon.setTag(closedTag);
                        moreLinksLayout.setVisibility(View.GONE);
                        slideDown(moreLinksLayout);
                    }
                    // The tab count is read back from the counter text. Exactly "1" shows a toast;
                    // any other text, including "0" or an empty label, opens the dialog.
                    if (openedTabsText.getText().toString().equalsIgnoreCase("1")) {
                        Toast.makeText(WebViewActivity.this, "No More Tabs To Show", Toast.LENGTH_SHORT).show();

                    } else {
                        Handler handler = new Handler();
                        // Builds the dialog 10 ms later on the main thread. The isFinishing check
                        // skips it if the activity started closing in the meantime.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    openedTabsDialog = new Dialog(WebViewActivity.this);
                                    openedTabsDialog.setContentView(R.layout.openedtabsdialog);
                                    openedTabsDialog.setTitle(R.string.app_name);
                                    LinearLayout linear = openedTabsDialog.findViewById(R.id.linearlayout);
                                    TextView dialogTitle = openedTabsDialog.findViewById(R.id.textView1);
                                    dialogTitle.setTypeface(SplashActivity.ralewayFont);
                                    if (nightMode) {
                                        linear.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                        dialogTitle.setTextColor(getResources().getColor(R.color.darktext));
                                    } else {
                                        linear.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                        dialogTitle.setTextColor(getResources().getColor(R.color.lighttext));
                                    }
                                    RecyclerView rv = openedTabsDialog.findViewById(R.id.recyclerviewopenedtabs);
                                    rv.setLayoutManager(new LinearLayoutManager(WebViewActivity.this));
                                    // The adapter receives the shared openedTabs list, and
                                    // positions from its click callback index that same list.
                                    OpenedTabsAdapter itemAdapter = new OpenedTabsAdapter(WebViewActivity.this, openedTabs);
                                    rv.setAdapter(itemAdapter);

                                    itemAdapter.clickListener = new OpenedTabsAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Reopening a tab goes through openUrl, so it adds a
                                            // history entry but no new tab, and the dialog then
                                            // closes.
                                            openUrl(openedTabs.get(position));
                                            if (openedTabsDialog != null && openedTabsDialog.isShowing()) {
                                                openedTabsDialog.dismiss();
                                            }
                                        }
                                    };
                                    TextView cancelButton = openedTabsDialog.findViewById(R.id.cancelbutton);
                                    cancelButton.setTypeface(SplashActivity.ralewayFont);
                                    cancelButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (openedTabsDialog != null && openedTabsDialog.isShowing()) {
                                                openedTabsDialog.dismiss();
                                            }
                                        }
                                    });

                                    openedTabsDialog.show();
                                }
                            }
                        }, 10);
                    }


                }
            });

            // Calling the RecyclerView
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The links list is loaded from the database only when connected. Offline, the
            // no-internet runnable is posted after 10 ms and the list stays empty.
            if (networkChecker.isConnected()) {
                dbHelper = new DatabaseHelper(this);
                String sortby = AppSettings.getString("ORDERBYINDROPDOWN");

                // Filled only when the priority query returns rows. The "ORDERBYINDROPDOWN"
                // setting then picks the query, ignoring case: "Priority", "Name" or "Browsing
                // History". Any other value leaves items as the empty list that the adapter then
                // receives.
                if (!dbHelper.getByPriority().isEmpty()) {
                    if (sortby.equalsIgnoreCase("Priority"))
                        items = (ArrayList<DBSocialMediaModel>) dbHelper.getByPriority();
                    if (sortby.equalsIgnoreCase("Name"))
                        items = (ArrayList<DBSocialMediaModel>) dbHelper.getByName();
                    if (sortby.equalsIgnoreCase("Browsing History"))
                        items = (ArrayList<DBSocialMediaModel>) dbHelper.getByHistory();
                    adapter = new SocialMediaAdapter(WebViewActivity.this, items);
                    recyclerView.setAdapter(adapter);
                }
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new NoNetDialogRunnable(this), 10);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            // Row taps go to RecyclerClickListener, which reads items, moreLinksIcon and
            // networkChecker from this activity.
            RecyclerItemClickListener itemTouchListener = new RecyclerItemClickListener(this, recyclerView, new RecyclerClickListener(this));
            recyclerView.addOnItemTouchListener(itemTouchListener);
            // The loading dialog is created here, before the final openUrl call shows it again.
            // The timer below hides it after 3000 ms even if no page finishes.
            if (!isFinishing()) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }, 3000);
            // Tapping home collapses the links panel, then asks for confirmation 10 ms later. Yes
            // starts MainActivity and finishes this activity; cancel only closes the dialog.
            homeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (moreLinksIcon.getTag().toString().equalsIgnoreCase(openedTag)) {
                            Glide.with(WebViewActivity.this).load(R.drawable.closedarr).into(moreLinksIcon);
                            moreLinksIcon.setTag(closedTag);
                            moreLinksLayout.setVisibility(View.GONE);
                            slideDown(moreLinksLayout);
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (!isFinishing()) {
                                        // Each tap builds a fresh dialog and overwrites
                                        // gotoHomeDialog.
                                        gotoHomeDialog = new Dialog(WebViewActivity.this);
                                        gotoHomeDialog.setContentView(R.layout.gotohomedialog);
                                        gotoHomeDialog.setTitle(R.string.app_name);
                                        LinearLayout linear = gotoHomeDialog.findViewById(R.id.linearlayout);
                                        TextView dialogTitle = gotoHomeDialog.findViewById(R.id.textView1);
                                        TextView gotoHomeMessage = gotoHomeDialog.findViewById(R.id.textView2);
                                        dialogTitle.setTypeface(SplashActivity.ralewayFont);
                                        gotoHomeMessage.setTypeface(SplashActivity.ralewayFont);
                                        if (nightMode) {
                                            linear.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                            gotoHomeMessage.setTextColor(getResources().getColor(R.color.darktext));
                                            dialogTitle.setTextColor(getResources().getColor(R.color.darktext));
                                        } else {
                                            linear.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                            gotoHomeMessage.setTextColor(getResources().getColor(R.color.lighttext));
                                            dialogTitle.setTextColor(getResources().getColor(R.color.lighttext));
                                        }
                                        TextView cancelButton = gotoHomeDialog.findViewById(R.id.cancelbutton);
                                        cancelButton.setTypeface(SplashActivity.ralewayFont);
                                        cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (gotoHomeDialog != null && gotoHomeDialog.isShowing()) {
                                                    gotoHomeDialog.dismiss();
                                                }
                                            }
                                        });
                                        TextView yesButton = gotoHomeDialog.findViewById(R.id.yesbutton);
                                        yesButton.setTypeface(SplashActivity.ralewayFont);
                                        yesButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });
                                        if (gotoHomeDialog != null) {
                                            gotoHomeDialog.show();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 10);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Long press opens a four-option menu. The first option opens DateWiseHistoryActivity,
            // the second and third only close the menu, and the fourth starts MainActivity and
            // finishes this activity.
            homeIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    try {
                        if (moreLinksIcon.getTag().toString().equalsIgnoreCase(openedTag)) {
                            Glide.with(WebViewActivity.this).load(R.drawable.closedarr).into(moreLinksIcon);
                            moreLinksIcon.setTag(closedTag);
                            moreLinksLayout.setVisibility(View.GONE);
                            slideDown(moreLinksLayout);
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (!isFinishing()) {
                                        // Held only in a local variable, so onDestroy does not
                                        // dismiss it.
                                        final Dialog longPressDialog = new Dialog(WebViewActivity.this);
                                        longPressDialog.setContentView(R.layout.longpressdialog);
                                        longPressDialog.setTitle(R.string.app_name);
                                        LinearLayout linear = longPressDialog.findViewById(R.id.linearlayout);
                                        TextView option1 = longPressDialog.findViewById(R.id.textView1);
                                        TextView option2 = longPressDialog.findViewById(R.id.textView2);
                                        TextView option3 = longPressDialog.findViewById(R.id.textView3);
                                        TextView option4 = longPressDialog.findViewById(R.id.textView4);
                                        option1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(WebViewActivity.this, DateWiseHistoryActivity.class);
                                                startActivity(intent);
                                                if (longPressDialog != null && longPressDialog.isShowing()) {
                                                    longPressDialog.dismiss();
                                                }
                                            }
                                        });
                                        option2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (longPressDialog != null && longPressDialog.isShowing()) {
                                                    longPressDialog.dismiss();
                                                }
                                            }
                                        });
                                        option3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (longPressDialog != null && longPressDialog.isShowing()) {
                                                    longPressDialog.dismiss();
                                                }
                                            }
                                        });
                                        option4.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                // finish() only requests the close, so the dismiss
                                                // below still runs.
                                                finish();
                                                if (longPressDialog != null && longPressDialog.isShowing()) {
                                                    longPressDialog.dismiss();
                                                }
                                            }
                                        });
                                        option1.setTypeface(SplashActivity.ralewayFont);
                                        option2.setTypeface(SplashActivity.ralewayFont);
                                        option3.setTypeface(SplashActivity.ralewayFont);
                                        option4.setTypeface(SplashActivity.ralewayFont);

                                        if (nightMode) {
                                            linear.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                            option2.setTextColor(getResources().getColor(R.color.darktext));
                                            option1.setTextColor(getResources().getColor(R.color.darktext));
                                            option3.setTextColor(getResources().getColor(R.color.darktext));
                                            option4.setTextColor(getResources().getColor(R.color.darktext));
                                        } else {
                                            linear.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                            option2.setTextColor(getResources().getColor(R.color.lighttext));
                                            option1.setTextColor(getResources().getColor(R.color.lighttext));
                                            option3.setTextColor(getResources().getColor(R.color.lighttext));
                                            option4.setTextColor(getResources().getColor(R.color.lighttext));
                                        }
                                        longPressDialog.show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Returning true consumes the long press, so no click (go-home dialog) follows
                    // on release.
                    return true;
                }
            });
            // The tag must be set before any handler calls moreLinksIcon.getTag().toString(),
            // which would throw on a null tag. Handlers only run after onCreate returns, so
            // setting it here is early enough. The panel starts collapsed.
            moreLinksIcon.setTag(closedTag);
            moreLinksLayout.setVisibility(View.GONE);
            // Toggles the panel. Closed becomes the opened arrow, visible, sliding up; opened
            // becomes the closed arrow, hidden, sliding down. A tag matching neither value does
            // nothing.
            moreLinksIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (moreLinksIcon.getTag().toString().equalsIgnoreCase(closedTag)) {
                            Glide.with(WebViewActivity.this).load(R.drawable.openedarr).into(moreLinksIcon);
                            moreLinksIcon.setTag(openedTag);
                            moreLinksLayout.setVisibility(View.VISIBLE);
                            slideUp(moreLinksLayout);
                        } else if (moreLinksIcon.getTag().toString().equalsIgnoreCase(openedTag)) {
                            Glide.with(WebViewActivity.this).load(R.drawable.closedarr).into(moreLinksIcon);
                            moreLinksIcon.setTag(closedTag);
                            moreLinksLayout.setVisibility(View.GONE);
                            slideDown(moreLinksLayout);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Loads the initial URL last, once historyStore, the views and loadingDialog exist.
            openUrl(initialUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so it runs even if the setup above threw. The manager steps run in
        // the order prepare, preload, load, start, and only when a manager exists and ads are
        // enabled.
        if(AdConfig.manager != null) {
            if (AdConfig.isEnabled(this)) {
                AdConfig.manager.prepare();
                AdConfig.manager.preload();
                AdConfig.manager.load();
                AdConfig.manager.start();
            }
        }
    }

    /**
     * Dark palette: black status bar, dark toolbar, title colour and links-panel background. Needs
     * toolbarTitle, toolbarLayout and moreLinksLayout set; if one is null, the exception is
     * printed and the remaining steps are skipped.
     */
    public final void applyDarkTheme() {
        try {
            setStatusBarColor("#000000");
            toolbarTitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
            moreLinksLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Light counterpart of applyDarkTheme with a blue status bar and the same view requirements.
     */
    public final void applyLightTheme() {
        try {
            setStatusBarColor("#0714cc");
            toolbarTitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
            toolbarLayout.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
            moreLinksLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a hex colour such as "#0714cc" and applies it to the status bar on API 21 and later;
     * older versions are left unchanged. A malformed string makes Color.parseColor throw, and the
     * exception is caught and printed.
     */
    public void setStatusBarColor(String color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = WebViewActivity.this.getWindow();

                int colorvalue = Color.parseColor(color);
                // "#000000" parses to Color.BLACK. For black, the flag that lets the window draw
                // its own system-bar backgrounds is cleared when the navigation bar is also black,
                // and set otherwise. Any other colour always sets the flag.
                if (colorvalue == Color.BLACK) {
                    if (window.getNavigationBarColor() == Color.BLACK)
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    else window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(colorvalue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Handle the connection change here
        if (isConnected) {
            if (noInternetDialog != null && noInternetDialog.isShowing()) noInternetDialog.dismiss();
        } else {
            // Show the dialog if the internet connection is lost
            if(!AdConfig.isEnabled(this)) {
                if (noInternetDialog != null) noInternetDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!isFinishing()) {
                            // Reuses the gotoHomeDialog field, so onDestroy also dismisses this
                            // dialog if it is showing.
                            gotoHomeDialog = new Dialog(WebViewActivity.this);
                            gotoHomeDialog.setContentView(R.layout.gotohomedialog);
                            gotoHomeDialog.setTitle(R.string.app_name);
                            LinearLayout linear = gotoHomeDialog.findViewById(R.id.linearlayout);
                            TextView dialogTitle = gotoHomeDialog.findViewById(R.id.textView1);
                            TextView gotoHomeMessage = gotoHomeDialog.findViewById(R.id.textView2);
                            dialogTitle.setTypeface(SplashActivity.ralewayFont);
                            gotoHomeMessage.setTypeface(SplashActivity.ralewayFont);
                            if (nightMode) {
                                linear.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                gotoHomeMessage.setTextColor(getResources().getColor(R.color.darktext));
                                dialogTitle.setTextColor(getResources().getColor(R.color.darktext));
                            } else {
                                linear.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                gotoHomeMessage.setTextColor(getResources().getColor(R.color.lighttext));
                                dialogTitle.setTextColor(getResources().getColor(R.color.lighttext));
                            }
                            TextView cancelButton = gotoHomeDialog.findViewById(R.id.cancelbutton);
                            cancelButton.setTypeface(SplashActivity.ralewayFont);
                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (gotoHomeDialog != null && gotoHomeDialog.isShowing()) {
                                        gotoHomeDialog.dismiss();
                                    }
                                }
                            });
                            TextView yesButton = gotoHomeDialog.findViewById(R.id.yesbutton);
                            yesButton.setTypeface(SplashActivity.ralewayFont);
                            yesButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (gotoHomeDialog != null && gotoHomeDialog.isShowing()) {
                                        gotoHomeDialog.dismiss();
                                    }
                                    finish();
                                }
                            });
                            if (gotoHomeDialog != null) {
                                gotoHomeDialog.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Dismiss the dialog when the activity is destroyed
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        // clean up
        connectivityHelper.removeInternetConnectivityChangeListener(this);
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (gotoHomeDialog != null && gotoHomeDialog.isShowing()) {
            gotoHomeDialog.dismiss();
        }
        if (openedTabsDialog != null && openedTabsDialog.isShowing()) {
            openedTabsDialog.dismiss();
        }
    }

    // slide the view from above itself to below
    public void slideDown(View view) {
        try {
            // Moves the view down by its own current height over 500 ms, and fillAfter holds it at
            // the end offset afterwards. With a height of 0 nothing visibly moves.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight());
            animation.setDuration(500);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // slide the view from below itself to the current position
    public void slideUp(View view) {
        try {
            // Starts the view one height below its place and moves it back over 500 ms, holding
            // the end position. If the panel has never been laid out, getHeight() is 0 and no
            // slide is seen.
            TranslateAnimation animation = new TranslateAnimation(
                    0,
                    0,
                    view.getHeight(),
                    0
            );
            animation.setDuration(500);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Main links list, filled in onCreate only when online.
     */
    public RecyclerView recyclerView;
    private static final NativeBannerAdView.Type NATIVE_AD_TEMPLATE_TYPE = NativeBannerAdView.Type.HEIGHT_50;
}
