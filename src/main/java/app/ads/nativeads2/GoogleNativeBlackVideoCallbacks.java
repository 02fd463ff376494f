/*
 * Holds the NativeAdLoader for a Black large ad's video; it overrides no callback, so every video
 * event gets the base class's empty handling.
 */
package app.ads.nativeads2;

import com.google.android.gms.ads.VideoController;

/**
 * Video callbacks of a Google large native ad (Black) that has a video asset.
 */
public class GoogleNativeBlackVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public final NativeAdLoader loader;

    public GoogleNativeBlackVideoCallbacks(NativeAdLoader loader) {
        this.loader = loader;
    }
}
