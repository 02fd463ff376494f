package app.ads.nativeads2;

import c.g.b.b.a.t;

/**
 * Video callbacks of a Google large native ad (Black) that has a video asset.
 */
public class GoogleNativeBlackVideoCallbacks extends t.a_2 {
    public final NativeAdLoader loader;

    public GoogleNativeBlackVideoCallbacks(NativeAdLoader loader) {
        this.loader = loader;
    }
}
