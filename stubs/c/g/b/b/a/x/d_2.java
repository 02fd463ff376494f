// Stand-in for the Google Mobile Ads SDK's NativeAdOptions (shrunk name c.g.b.b.a.x.d_2).
package c.g.b.b.a.x;

import c.g.b.b.a.u;

public class d_2 {

    // Video options, or null.
    public final u e;

    private d_2(u videoOptions) {
        e = videoOptions;
    }

    // NativeAdOptions.Builder.
    public static class a_2 {

        public u e;

        public d_2 a() {
            return new d_2(e);
        }
    }
}
