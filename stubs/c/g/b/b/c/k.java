// Stand-in for the Google Mobile Ads SDK's internal logger (shrunk name c.g.b.b.c.k).
package c.g.b.b.c;

import android.util.Log;

public class k {

    // Logs a warning.
    public static void i2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
