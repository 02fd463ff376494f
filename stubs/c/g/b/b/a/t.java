// Stand-in for the Google Mobile Ads SDK's VideoController (shrunk name c.g.b.b.a.t): tells whether
// the ad has video; no video plays here, so callbacks are never called.
package c.g.b.b.a;

public class t {

    private final boolean hasVideo;

    public t(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    // Whether the ad has video content.
    public boolean a() {
        return hasVideo;
    }

    // Sets the video lifecycle callbacks.
    public void b(a_2 callbacks) {
    }

    // VideoLifecycleCallbacks.
    public abstract static class a_2 {
    }
}
