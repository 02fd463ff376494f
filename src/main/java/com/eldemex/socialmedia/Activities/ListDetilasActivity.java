/*
 * Has no layout of its own: it records the visit, looks the site up and, when one is found, opens
 * WebViewActivity with the site's link as "loadurl".
 */
package com.eldemex.socialmedia.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eldemex.socialmedia.Models.DBSocialMediaModel;

import app.utils.DatabaseHelper;

/**
 * Opens the stored site with the extra "id" in the browser, counting the visit for the
 * "Browsing History" order.
 */
public class ListDetilasActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // The visit is counted before the lookup, so it is recorded even when no site matches the
        // id.
        dbHelper.addVisit(id);
        DBSocialMediaModel site = dbHelper.getSite(id);
        if (site != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("loadurl", site.getLinkurl());
            startActivity(intent);
        }
        // Finishing in every case keeps this screen off the back stack.
        finish();
    }
}
