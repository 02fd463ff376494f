/*
 * Reads one preferences file named settings through static accessors. An instance must be
 * constructed before any getter is used, since preferences is null until then.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldemex.socialmedia.Models.DBSocialMediaModel;

/**
 * The app's saved settings. The static getters read the preferences that the last constructed
 * instance opened; a setting never saved has its shipped value.
 */
public class AppSettings {
    public static SharedPreferences preferences;

    public AppSettings(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * The shipped values: both lists ordered by priority, searches through Google.
     */
    public static String shippedValue(String key) {
        switch (key) {
            case "ORDERBYONHOME":
            case "ORDERBYINDROPDOWN":
                return "Priority";
            case "DEFAULTBROWSURL":
                return "https://www.google.com/search?q=";
            default:
                // Unknown keys have no shipped value, so getString returns null for them while
                // they are unsaved.
                return null;
        }
    }

    public static boolean getBoolean(String key) {
        // A boolean that was never saved reads as false, so NIGHTMODE is off by default.
        return preferences.getBoolean(key, false);
    }

    public static String getString(String key) {
        return preferences.getString(key, shippedValue(key));
    }

    /**
     * Instance form of getString, with the same lookup and defaults.
     */
    public String getValue(String key) {
        return getString(key);
    }

    /**
     * A setting that holds a link, such as DEFAULTBROWSURL, the search link a query is appended to.
     */
    public static DBSocialMediaModel getLink(String key) {
        // Only linkurl is filled; the other fields keep the model's defaults.
        DBSocialMediaModel link = new DBSocialMediaModel();
        link.linkurl = getString(key);
        return link;
    }
}
