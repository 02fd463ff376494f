// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a load answers on the main looper
// (no-fill while MobileAds.noFill), and show() opens a dialog once.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private String unitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String unitId) {
        // Here the id can be replaced; the SDK throws IllegalStateException when the id is set a
        // second time.
        this.unitId = unitId;
    }

    // The listener is read when the answer comes.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !MobileAds.noFill;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // Whether an ad is loaded and not shown yet.
    public boolean isLoaded() {
        return loaded;
    }

    // Shows the loaded ad once; closing its dialog reports onAdClosed().
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // The SDK opens a full-screen activity; this stub shows a Dialog.
        TextView text = new TextView(context);
        text.setText("Interstitial ad " + unitId);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdOpened();
        }
    }
}
