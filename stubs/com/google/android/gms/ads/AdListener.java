// Stand-in for the Google Mobile Ads SDK's AdListener (readable name; the shrunk c.g.b.b.a.c_2 is
// the same class): adds onAdFailedToLoad.
package com.google.android.gms.ads;

import c.g.b.b.a.c_2;
import c.g.b.b.a.o;

public abstract class AdListener extends c_2 {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public void u(o error) {
        // Every failure this stand-in reports is a LoadAdError.
        onAdFailedToLoad((LoadAdError) error);
    }
}
