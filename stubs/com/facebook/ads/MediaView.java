// Stand-in for the Facebook Audience Network SDK's MediaView: the slot for an ad's image or icon,
// a plain grey block in place of the image.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }
}
