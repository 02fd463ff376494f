// Stand-in for the Google Mobile Ads SDK's ad request (shrunk name c.g.b.b.f.a.hn2): carries
// nothing the stand-in answer uses.
package c.g.b.b.f.a;

public class hn2 {

    public hn2(gn2 builder) {
    }
}
