// Stand-in for the InternetAvailabilityChecker library: watches the device's
// connectivity broadcasts and tells each listener whether the device is connected.
package com.treebo.internetavailabilitychecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class InternetAvailabilityChecker extends BroadcastReceiver {

    private static InternetAvailabilityChecker instance;

    private final List<InternetConnectivityListener> listeners = new ArrayList<>();

    // Starts watching; the checker lives as long as the application context.
    public static void init(Context context) {
        instance = new InternetAvailabilityChecker();
        context.getApplicationContext().registerReceiver(instance,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static InternetAvailabilityChecker getInstance() {
        // Gives null before init has run, while the library throws an IllegalStateException there.
        return instance;
    }

    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeInternetConnectivityChangeListener(InternetConnectivityListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only the active network's connected flag is checked here, while the library goes on to
        // test that the internet can really be reached before it tells listeners.
        boolean connected = info != null && info.isConnected();
        // A copy, so a listener may remove itself while being told.
        for (InternetConnectivityListener listener : new ArrayList<>(listeners)) {
            listener.onInternetConnectivityChanged(connected);
        }
    }
}
