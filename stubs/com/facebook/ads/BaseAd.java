// Stand-in for the Facebook Audience Network SDK's common ad base: loading, the load state and
// the listener set through buildLoadAdConfig().withAdListener(...).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd<L extends AdListener> implements Ad {
    protected final Context context;
    protected final String placementId;
    protected L listener;
    protected boolean loaded;

    protected BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    // Answers later on the main looper; the listener is read then, so one attached just after
    // loadAd() still hears the answer.
    public void loadAd() {
        // Here the answer depends only on AudienceNetworkAds.noFill, read when loadAd() is called,
        // while the SDK's answer comes from its servers.
        final boolean fill = !AudienceNetworkAds.noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public class LoadAdConfig {
        public LoadAdConfig withAdListener(L adListener) {
            listener = adListener;
            return this;
        }
    }
}
