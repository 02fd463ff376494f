// Stand-in for the Google Mobile Ads SDK's MediaContent: a native ad's media, shown by MediaView.
package com.google.android.gms.ads;

public interface MediaContent {

    boolean hasVideoContent();
}
