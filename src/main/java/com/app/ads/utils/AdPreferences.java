/*
 * Opens the private "ads" SharedPreferences file and keeps one editor on it for the whole object's
 * life; edits made through editor are saved only after a commit or apply call.
 */
package com.app.ads.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad state kept across launches, such as INTERSTITIAL_LOAD_TIME.
 */
public class AdPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AdPreferences(Context context) {
        preferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
