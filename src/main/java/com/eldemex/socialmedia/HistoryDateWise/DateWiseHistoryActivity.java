/*
 * Groups the stored history by date into one flat list of plain text rows, each date row followed
 * by its urls, and adds the large inner native ads.
 */
package com.eldemex.socialmedia.HistoryDateWise;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldemex.socialmedia.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ads.nativeads2.NativeAdLoader;
import app.models.HistoryItem;
import app.utils.HistoryStore;

/**
 * The browsing history by date: the newest day first, each day followed by the pages opened on
 * it, the latest first.
 */
public class DateWiseHistoryActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_wise_history);

        List<HistoryItem> history = new HistoryStore().getHistory(this);
        // LinkedHashMap keeps the dates in the order they are first met, so the date of the last
        // stored entry comes first.
        Map<String, List<String>> days = new LinkedHashMap<>();
        // The walk goes from the last entry to the first; a null history starts at -1 and so
        // yields no rows.
        for (int i = history == null ? -1 : history.size() - 1; i >= 0; i--) {
            HistoryItem item = history.get(i);
            if (!days.containsKey(item.date)) {
                days.put(item.date, new ArrayList<String>());
            }
            days.get(item.date).add(item.url);
        }
        // For example, entries a and b on d1 followed by c on d2 give the rows d2, c, d1, b, a.
        ArrayList<String> rows = new ArrayList<>();
        for (Map.Entry<String, List<String>> day : days.entrySet()) {
            rows.add(day.getKey());
            rows.addAll(day.getValue());
        }
        ListView list = findViewById(R.id.historylist);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));

        new NativeAdLoader(this).showInnerNativeLarge(findViewById(R.id.native_fad_container), findViewById(R.id.native_gad_container));
    }
}
