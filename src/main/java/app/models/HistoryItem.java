/*
 * Immutable once built; both fields are plain strings, and the date is never parsed here.
 */
package app.models;

/**
 * A page opened in the browser and the day it was opened (dd-MMM-yyyy).
 */
public class HistoryItem {
    public final String url;
    public final String date;

    public HistoryItem(String url, String date) {
        this.url = url;
        this.date = date;
    }
}
