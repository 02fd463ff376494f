// Stand-in for the internet availability checker (shrunk name c.j.a.b_2): watches the device's
// connectivity broadcasts and tells each listener whether the device is connected.
package c.j.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends BroadcastReceiver {

    private static b_2 instance;

    private final List<c_2> listeners = new ArrayList<>();

    // Starts watching; the checker lives as long as the application context.
    public static void d(Context context) {
        instance = new b_2();
        context.getApplicationContext().registerReceiver(instance,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static b_2 c() {
        return instance;
    }

    public void b(c_2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void f(c_2 listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // A copy, so a listener may remove itself while being told.
        for (c_2 listener : new ArrayList<>(listeners)) {
            listener.i(connected);
        }
    }
}
