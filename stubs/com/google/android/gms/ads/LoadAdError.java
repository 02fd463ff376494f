// Stand-in for the Google Mobile Ads SDK's LoadAdError (readable name of c.g.b.b.a.o).
package com.google.android.gms.ads;

import c.g.b.b.a.o;

public class LoadAdError extends o {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
