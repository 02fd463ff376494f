// Stand-in for the Google Mobile Ads SDK's InterstitialAd (readable name of c.g.b.b.a.n).
package com.google.android.gms.ads;

import android.content.Context;

import c.g.b.b.a.n;

public class InterstitialAd extends n {

    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        d(unitId);
    }

    public void loadAd(AdRequest request) {
        b(request);
    }

    public void setAdListener(AdListener listener) {
        c(listener);
    }

    public boolean isLoaded() {
        return a();
    }

    public void show() {
        f();
    }
}
