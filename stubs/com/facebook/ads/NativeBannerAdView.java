// Stand-in for the Facebook Audience Network SDK's NativeBannerAdView: renders a banner ad as a
// view of the height its Type names, in the given colours.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_50(50), HEIGHT_120(120);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    // A vertical LinearLayout: title (advertiser name), description and a call-to-action button.
    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        // The SDK lays out its own banner template with the ad's icon; this stub stacks only a
        // title, the body text and a button.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.round(type.heightDp * density)));
        layout.setBackgroundColor(attributes.backgroundColor);

        TextView title = new TextView(context);
        title.setText(ad.getAdvertiserName());
        title.setTextColor(attributes.titleTextColor);
        layout.addView(title);

        TextView description = new TextView(context);
        description.setText(ad.getAdBodyText());
        description.setTextColor(attributes.descriptionTextColor);
        layout.addView(description);

        Button button = new Button(context);
        button.setText(ad.getAdCallToAction());
        button.setTextColor(attributes.buttonTextColor);
        GradientDrawable background = new GradientDrawable();
        background.setColor(attributes.buttonColor);
        background.setStroke(Math.max(1, Math.round(density)), attributes.buttonBorderColor);
        button.setBackground(background);
        layout.addView(button);

        ad.registerViewForInteraction(layout, null, null, Collections.singletonList(button));
        return layout;
    }
}
