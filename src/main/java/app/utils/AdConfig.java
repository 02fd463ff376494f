/*
 * The manager is made once per process from the application context, so it outlives any single
 * screen and holds none of them. isEnabled checks the connection afresh on each call.
 */
package app.utils;

import android.content.Context;

/**
 * The browser's ad settings: its ad manager, made on the first screen that asks, and whether ads
 * can run now (they need a connection).
 */
public class AdConfig {
    public static AdManager manager;

    public static void init(Context context) {
        if (manager == null) {
            manager = new AdManager(context.getApplicationContext());
        }
    }

    public static boolean isEnabled(Context context) {
        return new NetworkChecker(context).isConnected();
    }
}
