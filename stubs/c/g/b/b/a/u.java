// Stand-in for the Google Mobile Ads SDK's VideoOptions (shrunk name c.g.b.b.a.u).
package c.g.b.b.a;

public class u {

    private u() {
    }

    // VideoOptions.Builder.
    public static class a_2 {

        // Start muted.
        public boolean a;

        public u a() {
            return new u();
        }
    }
}
