// Stand-in for the Google Mobile Ads SDK's AdListener (shrunk name c.g.b.b.a.c_2): callbacks that
// do nothing until an app class overrides them.
package c.g.b.b.a;

public abstract class c_2 {

    // Opened.
    public void C() {
    }

    // Loaded.
    public void D() {
    }

    // Closed.
    public void q() {
    }

    // Failed to load.
    public void u(o error) {
    }
}
