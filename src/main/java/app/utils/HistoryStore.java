/*
 * Stores the whole history as one JSON string under one key, so each save rewrites the full list.
 */
package app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.models.HistoryItem;

/**
 * Keeps the browsing history as one JSON list in the app's preferences.
 */
public class HistoryStore {

    public List<HistoryItem> getHistory(Context context) {
        String json = context.getSharedPreferences("history", Context.MODE_PRIVATE).getString("history", null);
        // With nothing saved the string is null and Gson returns null, so callers must handle a
        // null list.
        return new Gson().fromJson(json, new TypeToken<List<HistoryItem>>() {}.getType());
    }

    public void saveHistory(Context context, List<HistoryItem> history) {
        context.getSharedPreferences("history", Context.MODE_PRIVATE).edit()
                .putString("history", new Gson().toJson(history)).apply();
    }
}
