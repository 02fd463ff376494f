// Stand-in for the Facebook Audience Network SDK's InterstitialAd: show() opens a dialog with
// the ad and reports when it is displayed and dismissed.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class InterstitialAd extends BaseAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    // Shows a loaded ad once; an ad not loaded (or already shown) does nothing.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // The SDK's show() returns a boolean and opens a full-screen activity; this stub returns
        // nothing and shows a Dialog.
        TextView text = new TextView(context);
        text.setText("Interstitial ad " + placementId);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        // Cancelling also dismisses, so this covers both.
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }
}
