/*
 * Keeps sites in one SQLite table keyed by appid, with a visit counter. saveSite adds or updates a
 * row, addVisit bumps the counter, and every read goes through query. query maps the rows to
 * DBSocialMediaModel in the requested order.
 */
package app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eldemex.socialmedia.Models.DBSocialMediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored sites of the category JSON, listed on the home screen and in the browser's
 * more-links panel, in three orders.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "socialmedia.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE sites (appid TEXT PRIMARY KEY, name TEXT, linkurl TEXT, priority INTEGER, visits INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds the site, or updates its texts and keeps its visits when it is already stored.
     */
    public void saveSite(DBSocialMediaModel site) {
        // visits is left out of the values, so an update keeps the stored count and an insert
        // takes the column default of 0.
        ContentValues values = new ContentValues();
        values.put("appid", site.appid);
        values.put("name", site.name);
        values.put("linkurl", site.linkurl);
        values.put("priority", site.priority);
        SQLiteDatabase db = getWritableDatabase();
        // Update first; zero rows changed means a new appid, which is then inserted.
        if (db.update("sites", values, "appid = ?", new String[]{site.appid}) == 0) {
            db.insert("sites", null, values);
        }
    }

    public void addVisit(String appid) {
        // An appid that is not stored matches no row, so nothing changes.
        getWritableDatabase().execSQL("UPDATE sites SET visits = visits + 1 WHERE appid = ?", new Object[]{appid});
    }

    public DBSocialMediaModel getSite(String appid) {
        List<DBSocialMediaModel> sites = query("appid = ?", new String[]{appid}, null);
        // appid is the primary key, so at most one row matches; no match gives null.
        return sites.isEmpty() ? null : sites.get(0);
    }

    public List<DBSocialMediaModel> getByPriority() {
        return query(null, null, "priority");
    }

    public List<DBSocialMediaModel> getByName() {
        // NOCASE makes the order ignore ASCII case, so apple sorts before Banana.
        return query(null, null, "name COLLATE NOCASE");
    }

    public List<DBSocialMediaModel> getByHistory() {
        // Most visited first, with ties broken by priority. For example, A (3 visits, priority 5),
        // B (3, 1) and C (0, 0) come out as B, A, C.
        return query(null, null, "visits DESC, priority");
    }

    public List<DBSocialMediaModel> getCategoriesByPriority() {
        return getByPriority();
    }

    public List<DBSocialMediaModel> getCategoriesByName() {
        return getByName();
    }

    public List<DBSocialMediaModel> getCategoriesByHistory() {
        return getByHistory();
    }

    public final List<DBSocialMediaModel> query(String selection, String[] args, String orderBy) {
        ArrayList<DBSocialMediaModel> sites = new ArrayList<>();
        // visits is not read, so the returned models never carry the count.
        Cursor cursor = getReadableDatabase().query("sites", new String[]{"appid", "name", "linkurl", "priority"}, selection, args, null, null, orderBy);
        while (cursor.moveToNext()) {
            DBSocialMediaModel site = new DBSocialMediaModel();
            site.appid = cursor.getString(0);
            site.name = cursor.getString(1);
            site.linkurl = cursor.getString(2);
            site.priority = cursor.getInt(3);
            sites.add(site);
        }
        // Closed after the loop, once the list is fully built, so callers never hold the cursor.
        cursor.close();
        return sites;
    }
}
