// Stand-in for the Google Mobile Ads SDK's AdRequest (shrunk name c.g.b.b.a.f_2): a request that
// carries nothing here.
package c.g.b.b.a;

public class f_2 {

    public f_2(a_2 builder) {
    }

    // AdRequest.Builder.
    public static class a_2 {
    }
}
