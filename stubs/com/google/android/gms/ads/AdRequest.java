// Stand-in for the Google Mobile Ads SDK's AdRequest (readable name of c.g.b.b.a.f_2).
package com.google.android.gms.ads;

import c.g.b.b.a.f_2;

public class AdRequest extends f_2 {

    private AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends f_2.a_2 {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
