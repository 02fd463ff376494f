// Stand-in for the Google Mobile Ads SDK's AdListener: callbacks that do nothing until an app
// class overrides them.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
