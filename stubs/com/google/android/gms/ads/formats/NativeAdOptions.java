// Stand-in for the Google Mobile Ads SDK's NativeAdOptions.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/**
 * Builder keeps only video options, unlike the SDK's fuller builder.
 */
public class NativeAdOptions {

    private final VideoOptions videoOptions;

    private NativeAdOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    // The video options, or null.
    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public static class Builder {

        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions);
        }
    }
}
