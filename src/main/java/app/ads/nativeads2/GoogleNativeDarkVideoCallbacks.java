package app.ads.nativeads2;

import c.g.b.b.a.t;

/**
 * Video callbacks of a Google large native ad (Dark) that has a video asset.
 */
public class GoogleNativeDarkVideoCallbacks extends t.a_2 {
    public final NativeAdLoader loader;

    public GoogleNativeDarkVideoCallbacks(NativeAdLoader loader) {
        this.loader = loader;
    }
}
