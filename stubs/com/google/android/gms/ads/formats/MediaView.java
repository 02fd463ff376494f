// Stand-in for the Google Mobile Ads SDK's MediaView: a frame for the ad's media; with no real
// media here it is a plain grey block that describes what it was given.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setMediaContent(MediaContent content) {
        // Only the description changes here; the SDK displays the image or plays the video.
        setContentDescription(content.hasVideoContent() ? "Video" : "Image");
    }
}
