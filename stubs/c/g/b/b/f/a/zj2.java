// Stand-in for the Google Mobile Ads SDK's ad request parcel (shrunk name c.g.b.b.f.a.zj2).
package c.g.b.b.f.a;

import android.content.Context;

public class zj2 {

    private zj2() {
    }

    // Builds the parcel for a request.
    public static zj2 a(Context context, hn2 request) {
        return new zj2();
    }
}
