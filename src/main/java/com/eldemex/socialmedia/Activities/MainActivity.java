/*
 * Builds the home screen. It reads the settings, prepares a no-internet dialog that follows the
 * connectivity checker and shows the front native ads; when online it downloads the category JSON.
 * loadCategories saves each row through DatabaseHelper and then calls showCategories, which reads
 * the rows back in the order stored under ORDERBYONHOME. The connectivity listener registered in
 * onCreate is removed again in onDestroy.
 */
package com.eldemex.socialmedia.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldemex.socialmedia.Models.DBSocialMediaModel;
import com.eldemex.socialmedia.R;
import com.eldemex.socialmedia.Utilities.AppController;
import com.eldemex.socialmedia.market.ExitDialogActivity;
import com.eldemex.socialmedia.market.MarketActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ads.nativeads2.NativeAdLoader;
import app.nointernet.DismissDialogClickListener;
import app.nointernet.JsonErrorToastRunnable;
import app.nointernet.MainNoNetDialogRunnable;
import app.nointernet.PushNotificationSender;
import app.social.core.adapters.CategoryListAdapter;
import app.utils.AppSettings;
import app.utils.DatabaseHelper;
import app.utils.NetworkChecker;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

/**
 * Home: the social sites of the category JSON, in the saved home order, with the front native
 * ads. Its menu sends push notifications and opens the market; back opens the exit prompt.
 */
public class MainActivity extends AppCompatActivity implements InternetConnectivityListener {
    /**
     * Only results that carry this request code and non-null data open a row in onActivityResult.
     */
    public static final int DETAIL_AD_REQUEST = 200;

    /**
     * The no-internet dialog: onInternetConnectivityChanged shows and hides it, and onDestroy
     * dismisses it if it is still up.
     */
    public Dialog dialog;
    public boolean isDarkTheme;
    public NetworkChecker connectionDetector;
    public DatabaseHelper dbHelper;
    public AppSettings appSettings;
    public ArrayList<DBSocialMediaModel> categoryList = new ArrayList<>();
    public CategoryListAdapter categoryAdapter;
    public RecyclerView recyclerView;
    public String deviceToken;
    public InternetAvailabilityChecker connectivityHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appSettings = new AppSettings(this);
        dbHelper = new DatabaseHelper(this);
        connectionDetector = new NetworkChecker(this);
        isDarkTheme = AppSettings.getBoolean("NIGHTMODE");
        deviceToken = FirebaseInstanceId.getInstance().getToken();

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only night mode sets the dark background; otherwise the layout's own background stays.
        if (isDarkTheme) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.darkbg));
        }

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_nointernet);
        // Both buttons get the same kind of listener, so cancel and retry act alike on this
        // screen.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogClickListener(this));
        dialog.findViewById(R.id.btn_retry).setOnClickListener(new DismissDialogClickListener(this));
        connectivityHelper = InternetAvailabilityChecker.getInstance();
        // This registration is matched by the removal in onDestroy; without that removal, the
        // checker from getInstance would keep calling a destroyed activity.
        connectivityHelper.addInternetConnectivityListener(this);

        new NativeAdLoader(this).showFrontNative(findViewById(R.id.native_fad_container), findViewById(R.id.native_gad_container),
                findViewById(R.id.adView_fads), findViewById(R.id.adView_gads));

        if (connectionDetector.isConnected()) {
            loadCategories("https://raw.githubusercontent.com/sample-org/api/main/social_media/service_json/main_category.json");
        } else {
            // Posting through a Handler on the main thread makes the no-internet runnable run
            // after onCreate returns, about 10 ms later.
            new Handler().postDelayed(new MainNoNetDialogRunnable(this), 10);
        }
    }

    /**
     * Fetches the category JSON, stores its rows and shows the stored sites in the home order. A
     * JSON that does not parse shows the parse error.
     */
    public void loadCategories(String url) {
        StringRequest request = new StringRequest(AppController.serverUrl(url), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The body must be a JSON array of objects; anything else throws a
                    // JSONException and goes to the catch.
                    JSONArray rows = new JSONArray(response);
                    for (int i = 0; i < rows.length(); i++) {
                        // Each row needs id, name, link and an integer priority. A missing or
                        // wrongly typed key throws and stops the loop, so the rows saved before it
                        // stay saved and the list is not refreshed.
                        JSONObject row = rows.getJSONObject(i);
                        DBSocialMediaModel site = new DBSocialMediaModel();
                        site.appid = row.getString("id");
                        site.name = row.getString("name");
                        site.linkurl = row.getString("link");
                        site.priority = row.getInt("priority");
                        dbHelper.saveSite(site);
                    }
                    // The list is rebuilt from the database, not from the parsed rows, so it shows
                    // whatever the database holds after the saves.
                    showCategories();
                } catch (JSONException e) {
                    runOnUiThread(new JsonErrorToastRunnable(MainActivity.this, e));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error is only printed; the list stays as it was and no dialog
                // appears.
                error.printStackTrace();
            }
        });
        AppController.getInstance().getRequestQueue().add(request);
    }

    public void showCategories() {
        String order = appSettings.getValue("ORDERBYONHOME");
        // The setting is compared ignoring case: "name" gives name order, "browsing history" gives
        // history order, and any other value falls back to priority order.
        if (order.equalsIgnoreCase("Name")) {
            // The casts need the helper to return ArrayList instances; any other list type throws
            // a ClassCastException here.
            categoryList = (ArrayList<DBSocialMediaModel>) dbHelper.getCategoriesByName();
        } else if (order.equalsIgnoreCase("Browsing History")) {
            categoryList = (ArrayList<DBSocialMediaModel>) dbHelper.getCategoriesByHistory();
        } else {
            categoryList = (ArrayList<DBSocialMediaModel>) dbHelper.getCategoriesByPriority();
        }
        // A new adapter replaces the previous one each time, rather than updating the old list in
        // place.
        categoryAdapter = new CategoryListAdapter(this, categoryList);
        recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.market) {
            startActivity(new Intent(this, MarketActivity.class));
        } else if (id == R.id.push_topic) {
            // Each push option runs PushNotificationSender on its own new thread, off the main
            // thread, passing a different mode string.
            new Thread(new PushNotificationSender(this, "topic")).start();
        } else if (id == R.id.push_condition) {
            new Thread(new PushNotificationSender(this, "condition")).start();
        } else if (id == R.id.push_tokens) {
            new Thread(new PushNotificationSender(this, "tokens")).start();
        } else if (id == R.id.push_device) {
            new Thread(new PushNotificationSender(this, "device")).start();
        } else {
            // Unknown items go to the superclass and its answer is returned; handled items return
            // true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * After the common ad rules of a row tap, opens that row (its id comes back as "where").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, or with another request code, are ignored; the "where" extra is
        // passed on as ListDetilasActivity's "id".
        if (requestCode == DETAIL_AD_REQUEST && data != null) {
            Intent intent = new Intent(this, ListDetilasActivity.class);
            intent.putExtra("id", data.getStringExtra("where"));
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this screen directly; it only opens
        // ExitDialogActivity on top of it.
        startActivity(new Intent(this, ExitDialogActivity.class));
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Going online hides the dialog if it is showing; going offline shows it, even when it is
        // already up.
        if (isConnected) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before destruction keeps the dialog's window from outliving the activity.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        connectivityHelper.removeInternetConnectivityChangeListener(this);
        super.onDestroy();
    }
}
