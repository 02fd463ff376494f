package app.ads.nativeads2;

import c.g.b.b.a.t;

/**
 * Video callbacks of a Google large native ad that has a video asset.
 */
public class GoogleNativeVideoCallbacks extends t.a_2 {
    public final NativeAdLoader loader;

    public GoogleNativeVideoCallbacks(NativeAdLoader loader) {
        this.loader = loader;
    }
}
