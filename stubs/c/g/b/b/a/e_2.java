// Stand-in for the Google Mobile Ads SDK's AdLoader (shrunk name c.g.b.b.a.e_2): loads one native ad
// for a unit id, answering on the main looper (no-fill while MobileAds.noFill).
package c.g.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.g.b.b.a.x.d_2;
import c.g.b.b.a.x.k;
import c.g.b.b.f.a.e5;
import c.g.b.b.f.a.zj2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class e_2 {

    public final Context a;
    public final Loader b = new Loader();
    private final String unitId;
    private final k.a_2 loadedListener;
    private final c_2 failureListener;
    private final d_2 options;

    private e_2(a_2 builder) {
        a = builder.context;
        unitId = builder.unitId;
        loadedListener = builder.loadedListener;
        failureListener = builder.failureListener;
        options = builder.options;
    }

    // The loader service that takes the request.
    public class Loader {

        public void W0(zj2 request) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (MobileAds.noFill) {
                    if (failureListener != null) {
                        failureListener.u(new LoadAdError(3, "No fill."));
                    }
                } else if (loadedListener != null) {
                    loadedListener.e(new e5(unitId, options != null && options.e != null));
                }
            });
        }
    }

    // AdLoader.Builder.
    public static class a_2 {

        private final Context context;
        private final String unitId;
        private k.a_2 loadedListener;
        private c_2 failureListener;
        private d_2 options;

        public a_2(Context context, String unitId) {
            this.context = context;
            this.unitId = unitId;
        }

        // Listener for a loaded unified native ad.
        public a_2 b(k.a_2 listener) {
            loadedListener = listener;
            return this;
        }

        // Listener for a failed load.
        public a_2 c(c_2 listener) {
            failureListener = listener;
            return this;
        }

        // Native ad options.
        public a_2 d(d_2 options) {
            this.options = options;
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }
}
