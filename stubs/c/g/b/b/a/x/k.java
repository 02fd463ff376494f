// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (shrunk name c.g.b.b.a.x.k).
package c.g.b.b.a.x;

import c.g.b.b.a.t;

public abstract class k {

    // Headline.
    public abstract String d();

    // Body.
    public abstract String b();

    // Call to action.
    public abstract String c();

    // Media content, for formats.MediaView.
    public abstract t e();

    // Price, or null.
    public abstract String f();

    // Store, or null.
    public abstract String h();

    // Video controller.
    public abstract t i();

    // OnUnifiedNativeAdLoadedListener.
    public interface a_2 {
        void e(k ad);
    }
}
