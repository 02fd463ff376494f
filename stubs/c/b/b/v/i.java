// Stand-in for a shrunk SDK helper (c.b.b.v.i) that AppController calls: p makes the Volley
// request queue, o starts the Google Mobile Ads stand-in.
package c.b.b.v;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class i {

    public static RequestQueue p(Context context) {
        return Volley.newRequestQueue(context);
    }

    public static void o(Context context, OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, listener);
    }
}
