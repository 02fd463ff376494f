// Stand-in for the Google Mobile Ads SDK's VideoController: tells whether the ad has video; no
// video plays here, so callbacks are never called.
package com.google.android.gms.ads;

public class VideoController {

    private final boolean hasVideo;

    public VideoController(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
