// Stand-in for the Google Mobile Ads SDK's InterstitialAd (shrunk name c.g.b.b.a.n): a load answers
// on the main looper (no-fill while MobileAds.noFill), and show() opens a dialog once.
package c.g.b.b.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class n {

    private final Context context;
    private String unitId;
    private c_2 listener;
    private boolean loaded;

    public n(Context context) {
        this.context = context;
    }

    // Sets the ad unit id.
    public void d(String unitId) {
        this.unitId = unitId;
    }

    // Loads; the listener is read when the answer comes.
    public void b(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !MobileAds.noFill;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.D();
            } else {
                listener.u(new LoadAdError(3, "No fill."));
            }
        });
    }

    // Sets the listener.
    public void c(c_2 listener) {
        this.listener = listener;
    }

    // Whether an ad is loaded and not shown yet.
    public boolean a() {
        return loaded;
    }

    // Shows the loaded ad once; closing its dialog reports q().
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        TextView text = new TextView(context);
        text.setText("Interstitial ad " + unitId);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.q();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.C();
        }
    }
}
