/*
 * Holds the NativeAdLoader for a large ad's video; it overrides no callback, so every video event
 * gets the base class's empty handling.
 */
package app.ads.nativeads2;

import com.google.android.gms.ads.VideoController;

/**
 * Video callbacks of a Google large native ad that has a video asset.
 */
public class GoogleNativeVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public final NativeAdLoader loader;

    public GoogleNativeVideoCallbacks(NativeAdLoader loader) {
        this.loader = loader;
    }
}
