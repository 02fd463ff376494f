/*
 * Loads native ads from the Google Mobile Ads SDK and the Facebook Audience Network SDK and puts
 * the rendered views into containers supplied by the caller, in a light style and in dark styles.
 * The show* methods read placement settings from AdConfig and pick a network for each slot. They
 * then either start a load* method here or hand the containers to AdConfig.nativeAdManager when
 * that is set. Each Google loader's failure listener calls a matching Facebook loader, and each
 * Facebook loader's onError calls back into a Google loader, so a slot alternates between the two
 * networks until one of them fills it. The Facebook paths share the nativeAd, bannerAd and color
 * fields of the instance, so the newest request replaces the object that older callbacks compare
 * against.
 */
package app.ads.nativeads2;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.config.AdConfig;

import com.eldemex.socialmedia.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Context used for every inflation and SDK constructor, plus the latest Facebook ad
 * objects. Two requests of the same Facebook kind on one instance share these fields, and only the
 * later one passes the stale-ad check in onAdLoaded.
 */
public class NativeAdLoader {

    /**
     * Passed to every SDK constructor and every LayoutInflater call in this class; it is set once
     * in the constructor and never reassigned here.
     */
    public Context context;
    /**
     * Latest Facebook large native ad. Each loadFbLarge* call replaces it before loading, and
     * onAdLoaded ignores any ad that is not this exact instance.
     */
    public NativeAd nativeAd;
    /**
     * Root of the most recently inflated Facebook large layout. It is reassigned on each
     * successful load and then searched for the icon, title, media, body and button views.
     */
    public LinearLayout nativeAdContainer;
    /**
     * Latest Facebook native banner. inflateAd renders only this object, and only once isAdLoaded
     * reports true.
     */
    public NativeBannerAd bannerAd;
    /**
     * Fixed rendering height that every Facebook banner drawn by inflateAd is given.
     */
    public NativeBannerAdView.Type bannerType = NativeBannerAdView.Type.HEIGHT_120;
    /**
     * Banner palette. loadFbSmallBanner or loadFbSmallBannerBlack sets these fields when the
     * request starts, and inflateAd reads them when the ad arrives. If both are started on one
     * instance, the later call's palette and ad are the ones drawn.
     */
    public int backgroundColor;
    public int titleColor;
    public int buttonTextColor;
    public int descriptionColor;
    /**
     * inflateAd also uses this as the button fill, so border and fill are the same value:
     * 0xff4080ff in the light palette and Color.BLACK in the dark one.
     */
    public int buttonBorderColor;


    /**
     * Only stores the context; no SDK call or request happens until a load* or show* method runs.
     */
    public NativeAdLoader(Context context) {
        this.context = context;
    }

    /**
     * Requests one Google unified native ad in the light layout and, on success, replaces
     * everything in view with it. On failure it logs the error and calls loadFbLargeNative with
     * the same two containers in swapped order, because the Facebook method takes the
     * NativeAdLayout first.
     */
    public final void loadGoogleLarge(ViewGroup view, NativeAdLayout native_ad_container) {
        String id;
        // An ID configured as null or empty falls through to the fixed string below, so the
        // builder never receives a null or empty ad unit ID.
        if (AdConfig.googleNativeId != null && !AdConfig.googleNativeId.equals("")) {
            id = AdConfig.googleNativeId;
        } else {
            id = "YOUR_ADMOB_NATIVE_UNIT_ID_1";
        }
        // The builder collects the success listener, the media options and the failure listener.
        // Only build() at the end produces the AdLoader, so all of them must be attached before
        // that call.
        AdLoader.Builder builder = new AdLoader.Builder(context, id);
        // Builds a fresh view for each loaded ad instead of reusing one from an earlier load.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // Inflated with a null parent, so the root's XML layout params are dropped and
                // view assigns default ones when the ad is added below. The cast requires the root
                // element of google_native to be a UnifiedNativeAdView.
                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView) LayoutInflater.from(context)
                                .inflate(R.layout.google_native, null);

                // Set the UnifiedNativeAdView asset references.
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                // Every asset view is registered here before setNativeAd further down, and the
                // getters used below return exactly these registered views. A missing ID yields
                // null and the casts below would then fail.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStoreView(adView.findViewById(R.id.ad_store));

                // Some assets are guaranteed to be in every UnifiedNativeAd.
                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                // Set the media view.
                MediaView mediaView = adView.getMediaView();
                // The ad's media content goes into the MediaView from the layout; for a video
                // creative, playback follows the VideoOptions attached to the builder.
                mediaView.setMediaContent(unifiedNativeAd.getMediaContent());

                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                // check before trying to display them.
                if (unifiedNativeAd.getIcon() == null) {
                    // GONE takes the icon out of the layout so neighbouring views use its space,
                    // whereas price and store below use INVISIBLE and keep theirs.
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            unifiedNativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    // INVISIBLE keeps the view's slot, so the surrounding layout does not shift
                    // when an ad has no price.
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    // Same rule as price: a missing store name hides the view but keeps its space.
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }

                // Every unified ad has a controller; hasVideoContent is what tells video creatives
                // apart from image-only ones.
                VideoController vc = unifiedNativeAd.getVideoController();

                // Register video callbacks when the ad has a video asset.
                if (vc.hasVideoContent()) {
                    // The callback object receives this loader instance and is registered only for
                    // ads that carry video.
                    vc.setVideoLifecycleCallbacks(new GoogleNativeVideoCallbacks(NativeAdLoader.this));
                }
                // Called after all assets are filled in, so the SDK links the ad to the views
                // registered above for click and impression handling.
                adView.setNativeAd(unifiedNativeAd);
                // Clearing first leaves view with exactly one ad view, replacing whatever an
                // earlier load placed there.
                view.removeAllViews();
                view.addView(adView);
            }
        });
        // setStartMuted(false) makes video creatives begin playing with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The failure is recorded through AdConfig.logAdError with a tag and the SDK's
                // message before the fallback starts.
                AdConfig.logAdError("GoogleLargeNative", loadAdError.getMessage());
                // Facebook fallback in the light style. That method's onError calls
                // loadGoogleLarge again, so the pair keeps handing off to each other while both
                // fail.
                loadFbLargeNative(native_ad_container, view);
            }
        });
        AdLoader adLoader = builder.build();
        // Each call builds a new AdLoader and sends a single request, with a fixed string passed
        // to addTestDevice.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    /**
     * Same flow as loadGoogleLarge, but with the google_native_black layout, its own config ID,
     * GoogleNativeBlackVideoCallbacks, and loadFbLargeNativeDark as the fallback, whose onError
     * comes back here.
     */
    public final void loadGoogleLargeBlack(ViewGroup view, NativeAdLayout native_ad_container) {
        String id;
        // A null or empty googleNativeBlackId selects the second fixed unit ID string.
        if (AdConfig.googleNativeBlackId != null && !AdConfig.googleNativeBlackId.equals("")) {
            id = AdConfig.googleNativeBlackId;
        } else {
            id = "YOUR_ADMOB_NATIVE_UNIT_ID_2";
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, id);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // The google_native_black layout also needs a UnifiedNativeAdView root and the
                // same ad_* view IDs as the light layout for the casts and getters below to work.
                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView) LayoutInflater.from(context)
                                .inflate(R.layout.google_native_black, null);

                // Set the UnifiedNativeAdView asset references.
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStoreView(adView.findViewById(R.id.ad_store));

                // Some assets are guaranteed to be in every UnifiedNativeAd.
                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                // Set the media view.
                MediaView mediaView = adView.getMediaView();
                mediaView.setMediaContent(unifiedNativeAd.getMediaContent());

                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                // check before trying to display them.
                if (unifiedNativeAd.getIcon() == null) {
                    // The same visibility rules as the light loader apply: icon GONE, price and
                    // store INVISIBLE.
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            unifiedNativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }

                VideoController vc = unifiedNativeAd.getVideoController();

                // Register video callbacks when the ad has a video asset.
                if (vc.hasVideoContent()) {
                    // This dark variant uses its own callback class but builds it with the same
                    // loader reference.
                    vc.setVideoLifecycleCallbacks(new GoogleNativeBlackVideoCallbacks(NativeAdLoader.this));
                }
                adView.setNativeAd(unifiedNativeAd);
                // Replaces whatever view holds, so repeated loads into one container do not stack.
                view.removeAllViews();
                view.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdConfig.logAdError("GoogleLargeNative", loadAdError.getMessage());
                // Dark fallback: loadFbLargeNativeDark uses the fb_native_ad_black layout, and its
                // onError returns to loadGoogleLargeBlack.
                loadFbLargeNativeDark(native_ad_container, view);
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    /**
     * Third Google large variant. It reads googleNativeDarkId, inflates google_native_black,
     * registers GoogleNativeDarkVideoCallbacks and, on failure, hands off to
     * loadFbLargeNativeBlack, whose error path calls back here.
     */
    public final void loadGoogleLargeDark(ViewGroup view, NativeAdLayout native_ad_container) {
        String id;
        if (AdConfig.googleNativeDarkId != null && !AdConfig.googleNativeDarkId.equals("")) {
            id = AdConfig.googleNativeDarkId;
        } else {
            // A null or empty googleNativeDarkId selects the third fixed unit ID string.
            id = "YOUR_ADMOB_NATIVE_UNIT_ID_3";
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, id);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView) LayoutInflater.from(context)
                                .inflate(R.layout.google_native_black, null);

                // Set the UnifiedNativeAdView asset references.
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStoreView(adView.findViewById(R.id.ad_store));

                // Some assets are guaranteed to be in every UnifiedNativeAd.
                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                // Set the media view.
                MediaView mediaView = adView.getMediaView();
                mediaView.setMediaContent(unifiedNativeAd.getMediaContent());

                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                // check before trying to display them.
                if (unifiedNativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            unifiedNativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }

                VideoController vc = unifiedNativeAd.getVideoController();

                // Register video callbacks when the ad has a video asset.
                if (vc.hasVideoContent()) {
                    // Registered only for video creatives, as in the other two large loaders.
                    vc.setVideoLifecycleCallbacks(new GoogleNativeDarkVideoCallbacks(NativeAdLoader.this));
                }
                adView.setNativeAd(unifiedNativeAd);
                view.removeAllViews();
                // As in the other large loaders, the container ends with this single ad view.
                view.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdConfig.logAdError("GoogleLargeNative", loadAdError.getMessage());
                // Pairs this loader with loadFbLargeNativeBlack rather than loadFbLargeNativeDark,
                // so the dark and black Facebook loaders each have their own Google partner.
                loadFbLargeNativeBlack(native_ad_container, view);
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    /**
     * Requests a compact Google native ad with only headline, body, call to action and icon for a
     * banner slot. view receives the Google view, and nativeAdContainer is passed on to
     * loadFbSmallBanner if the request fails.
     */
    public final void loadGoogleSmallBanner(ViewGroup view, ViewGroup nativeAdContainer) {
        String ad_unit_id;
        if (AdConfig.googleNativeBannerId != null && !AdConfig.googleNativeBannerId.equals("")) {
            ad_unit_id = AdConfig.googleNativeBannerId;
        } else {
            // Uses the same fixed fallback unit ID string as loadGoogleLarge when
            // googleNativeBannerId is null or empty.
            ad_unit_id = "YOUR_ADMOB_NATIVE_UNIT_ID_1";
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, ad_unit_id);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // The google_native_banner layout must have a UnifiedNativeAdView root for this
                // cast.
                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView) LayoutInflater.from(context)
                                .inflate(R.layout.google_native_banner, null);
                // Set correct custom field mappings to the BannerView
                adView.setHeadlineView(adView.findViewById(R.id.tvHeader));
                // The banner layout uses the tvHeader, tvDescription, btnAction and ivLogo IDs
                // rather than the ad_* IDs of the large layouts, and registers no media, price or
                // store view.
                adView.setBodyView(adView.findViewById(R.id.tvDescription));
                adView.setCallToActionView(adView.findViewById(R.id.btnAction));
                adView.setIconView(adView.findViewById(R.id.ivLogo));

                // Unlike the large loaders, binding is wrapped in try/catch. A ClassCastException
                // or NullPointerException from a layout mismatch is printed, and the ad is still
                // attached below with whatever was bound before the throw.
                try {
                    // Set/change content to the BannerView
                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                    // Body and call to action are null-checked here, whereas the large loaders set
                    // them without a check; INVISIBLE keeps the banner's height steady.
                    if (unifiedNativeAd.getBody() == null) adView.getBodyView().setVisibility(View.INVISIBLE);
                    else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                    }
                    if (unifiedNativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                    }
                    // A missing icon collapses with GONE, so the text views can take its width.
                    if (unifiedNativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                unifiedNativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a caught exception, so a partly filled view can still be
                // registered and shown.
                adView.setNativeAd(unifiedNativeAd);
                view.removeAllViews();
                // The container ends with this single Google banner view.
                view.addView(adView);
            }
        });


        // No NativeAdOptions are attached for the banner, so the SDK's defaults apply to any video
        // content.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdConfig.logAdError("GoogleSmallNativebanner", loadAdError.getMessage());
                // On failure the Facebook banner renders into nativeAdContainer, and its own
                // onError calls back here with the same two groups.
                loadFbSmallBanner(nativeAdContainer, view);
            }


        });
        AdLoader adLoader = builder.build();
        // One request per call, with the same addTestDevice string as the large loaders.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());

    }

    /**
     * Dark twin of loadGoogleSmallBanner: same binding, but it reads googleNativeBannerBlackId,
     * inflates g_native_banner_black and falls back to loadFbSmallBannerBlack.
     */
    public final void loadGoogleSmallBannerBlack(ViewGroup view, ViewGroup nativeAdContainer) {
        String ad_unit_id;
        if (AdConfig.googleNativeBannerBlackId != null && !AdConfig.googleNativeBannerBlackId.equals("")) {
            ad_unit_id = AdConfig.googleNativeBannerBlackId;
        } else {
            // A null or empty googleNativeBannerBlackId selects the second fixed unit ID string.
            ad_unit_id = "YOUR_ADMOB_NATIVE_UNIT_ID_2";
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, ad_unit_id);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView) LayoutInflater.from(context)
                                .inflate(R.layout.g_native_banner_black, null);
                // Set correct custom field mappings to the BannerView
                adView.setHeadlineView(adView.findViewById(R.id.tvHeader));
                adView.setBodyView(adView.findViewById(R.id.tvDescription));
                adView.setCallToActionView(adView.findViewById(R.id.btnAction));
                adView.setIconView(adView.findViewById(R.id.ivLogo));

                // Same guarded binding as the light banner: a failure here is printed and the view
                // is still attached.
                try {
                    // Set/change content to the BannerView
                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                    if (unifiedNativeAd.getBody() == null) adView.getBodyView().setVisibility(View.INVISIBLE);
                    else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                    }
                    if (unifiedNativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                    }
                    if (unifiedNativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                unifiedNativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adView.setNativeAd(unifiedNativeAd);
                view.removeAllViews();
                view.addView(adView);
            }
        });


        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdConfig.logAdError("GoogleSmallNativebanner", loadAdError.getMessage());
                // The black Facebook banner's onError returns to loadGoogleSmallBannerBlack,
                // closing the dark banner loop.
                loadFbSmallBannerBlack(nativeAdContainer, view);
            }


        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());

    }

    /**
     * Requests a Facebook native banner in the light palette and renders it into nativeAdContainer
     * through inflateAd. On error it falls back to loadGoogleSmallBanner, which renders into view
     * instead.
     */
    public final void loadFbSmallBanner(ViewGroup nativeAdContainer, ViewGroup view) {

        // The whole setup is inside try/catch, so an exception while constructing or configuring
        // the NativeBannerAd is only printed and no fallback runs, unlike an onError reported by
        // the SDK.
        try {
            // Colors are stored in fields rather than passed along, because inflateAd reads them
            // later when the ad arrives.
            backgroundColor = Color.WHITE;
            titleColor = 0xff4e5665;
            buttonTextColor = Color.WHITE;
            descriptionColor = 0xff90949c;
            buttonBorderColor = 0xff4080ff;
            if (AdConfig.fbNativeBannerId != null && !AdConfig.fbNativeBannerId.equals("")) {
                // Assigning the field first means a banner from an earlier call on this instance
                // now fails the identity check in its own onAdLoaded.
                bannerAd = new NativeBannerAd(context, AdConfig.fbNativeBannerId);
            } else {
                // Used when fbNativeBannerId is null or empty; the dark banner method falls back
                // to the same string.
                bannerAd = new NativeBannerAd(context, "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID");
            }
            bannerAd.buildLoadAdConfig()
                    .withAdListener(new NativeAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.d("TAG", "onError" + adError.getErrorMessage());
                            // Logged under FbSmallNative before the Google fallback starts.
                            AdConfig.logAdError("FbSmallNative", adError.getErrorMessage());
                            // Google fallback with the two groups swapped back, because
                            // loadGoogleSmallBanner takes the Google target first.
                            loadGoogleSmallBanner(view, nativeAdContainer);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Compares by reference: a callback for a banner that a newer
                            // loadFbSmallBanner* call has since replaced returns without drawing.
                            if (bannerAd == null || bannerAd != ad) {
                                // Ignore a stale ad
                                return;
                            }
                            // Inflate Native Banner Ad into Container
                            inflateAd(nativeAdContainer);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Click, impression and media events are only written to the debug
                            // log; they do not change any state.
                            Log.d("TAG", "onAdClicked");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            Log.d("TAG", "onLoggingImpression");
                        }

                        @Override
                        public void onMediaDownloaded(Ad ad) {
                            Log.d("TAG", "onMediaDownloaded");
                        }
                    });
            bannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dark version of loadFbSmallBanner. It sets a black background and black button, reads
     * fbNativeBannerBlackId, and falls back to loadGoogleSmallBannerBlack.
     */
    public final void loadFbSmallBannerBlack(ViewGroup nativeAdContainer, ViewGroup view) {

        try {
            backgroundColor = Color.BLACK;
            titleColor = 0xff4e5665;
            buttonTextColor = Color.WHITE;
            descriptionColor = 0xff90949c;
            // Black is used as the button border and, through inflateAd, as the button fill, so
            // against the black background the button shows through its white text.
            buttonBorderColor = Color.BLACK;
            if (AdConfig.fbNativeBannerBlackId != null && !AdConfig.fbNativeBannerBlackId.equals("")) {
                bannerAd = new NativeBannerAd(context, AdConfig.fbNativeBannerBlackId);
            } else {
                bannerAd = new NativeBannerAd(context, "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID");
            }
            bannerAd.buildLoadAdConfig()
                    .withAdListener(new NativeAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.d("TAG", "onError" + adError.getErrorMessage());
                            AdConfig.logAdError("FbSmallNative", adError.getErrorMessage());
                            // Arguments are swapped for the Google signature, so the Google banner
                            // goes into view.
                            loadGoogleSmallBannerBlack(view, nativeAdContainer);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // The same reference check as the light banner, against the shared
                            // bannerAd field.
                            if (bannerAd == null || bannerAd != ad) {
                                // Ignore a stale ad
                                return;
                            }
                            // Inflate Native Banner Ad into Container
                            inflateAd(nativeAdContainer);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            Log.d("TAG", "onAdClicked");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            Log.d("TAG", "onLoggingImpression");
                        }

                        @Override
                        public void onMediaDownloaded(Ad ad) {
                            Log.d("TAG", "onMediaDownloaded");
                        }
                    });

            bannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Draws the current bannerAd with the color fields into viewGroup. It is reached only from the
     * onAdLoaded handlers, after their stale check.
     */
    private  void inflateAd(ViewGroup viewGroup) {
        // Either failed check returns silently and leaves the container's current children as they
        // are.
        if (bannerAd == null || !bannerAd.isAdLoaded()) {
            return;
        }

        // Add the Banner Ad to the view tree.
        viewGroup.removeAllViews();
        // The button color reuses buttonBorderColor, so border and fill always match. The
        // background and text colors come from whichever palette method ran last on this instance.
        NativeAdViewAttributes attributes = new NativeAdViewAttributes().setBackgroundColor(backgroundColor)
                .setTitleTextColor(titleColor)
                .setDescriptionTextColor(descriptionColor)
                .setButtonBorderColor(buttonBorderColor)
                .setButtonTextColor(buttonTextColor)
                .setButtonColor(buttonBorderColor);

        // render builds the complete banner view from the ad and attributes at the fixed
        // HEIGHT_120 size; unlike the Google path, no child views are bound by hand.
        View mBannerInnerView = NativeBannerAdView.render(context, bannerAd, bannerType, attributes);
        // Inserted at index 0 right after removeAllViews, so it is the only child.
        viewGroup.addView(mBannerInnerView, 0);
        // The container itself is made transparent, so only the rendered banner's own background
        // shows.
        viewGroup.setBackgroundColor(Color.TRANSPARENT);

    }


    /**
     * Requests a Facebook native ad for the large slot, inflates native_ad into container on
     * success and binds its text and media by hand. On error it falls back to loadGoogleLarge,
     * which draws into view.
     */
    public final void loadFbLargeNative(NativeAdLayout container, ViewGroup view) {
        if (AdConfig.fbNativeId != null && !AdConfig.fbNativeId.equals("")) {
            // Replacing the shared field here makes any pending load from an earlier call on this
            // instance stale.
            nativeAd = new NativeAd(context, AdConfig.fbNativeId);
        } else {
            nativeAd = new NativeAd(context, "YOUR_FB_NATIVE_PLACEMENT_ID");
        }
        NativeAdListener adListener =
                new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {

                        // Logged under FbLargeNative before the Google fallback starts.
                        AdConfig.logAdError("FbLargeNative", error.getErrorMessage());
                        // Arguments are swapped back for the Google signature, which takes the
                        // plain ViewGroup first.
                        loadGoogleLarge(view, container);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // A callback for an ad other than the current nativeAd returns before
                        // touching any view.
                        if (nativeAd == null || nativeAd != ad) {
                            // Ignore a stale ad
                            return;
                        }
                        // Unregister last ad
                        nativeAd.unregisterView();

                        // Add the Ad view into the ad container.
                        nativeAdContainer =
                                (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_ad, container, false);
                        // Inflated against container with attachToRoot false, so the layout params
                        // suit container's type, and then attached here by hand.
                        container.addView(nativeAdContainer);

                        // Add the AdOptionsView
                        LinearLayout adChoicesContainer = nativeAdContainer.findViewById(R.id.ad_choices_container);
                        // The AdOptionsView receives the outer NativeAdLayout, not the inflated
                        // child, and is placed inside the layout's ad_choices_container.
                        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, container);
                        // Cleared before adding, so the ad choices slot holds exactly one options
                        // view.
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);

                        // Create native UI using the ad metadata.
                        com.facebook.ads.MediaView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
                        // Each lookup depends on the native_ad layout having these IDs; a missing
                        // one yields null and the setText calls below would throw.
                        TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
                        com.facebook.ads.MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
                        Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

                        // Set the Text.
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        // INVISIBLE rather than GONE keeps the button's space when the ad has no
                        // call to action; the text is still set in both cases.
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                        // Create a list of clickable views
                        List<View> clickableViews = new ArrayList<>();
                        // Only the title and the button are passed as clickable; the media and
                        // icon views go to registerViewForInteraction separately.
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);

                        // Register the Title and CTA button to listen for clicks.
                        nativeAd.registerViewForInteraction(
                                nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
                    }

                    // Click, impression and media callbacks are empty for the large ad; only load
                    // and error drive behaviour.
                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }
                };

        // Request an ad
        nativeAd.buildLoadAdConfig()
                .withAdListener(adListener);
        nativeAd.loadAd();
    }

    //black
    public final void loadFbLargeNativeDark(NativeAdLayout container, ViewGroup view) {

        // Start of loadFbLargeNativeDark: same binding as loadFbLargeNative, but it reads
        // fbNativeDarkId, inflates fb_native_ad_black and falls back to loadGoogleLargeBlack. A
        // null or empty ID selects the shared fallback placement string.
        if (AdConfig.fbNativeDarkId != null && !AdConfig.fbNativeDarkId.equals("")) {
            nativeAd = new NativeAd(context, AdConfig.fbNativeDarkId);
        } else {
            nativeAd = new NativeAd(context, "YOUR_FB_NATIVE_PLACEMENT_ID");
        }
        NativeAdListener adListener =
                new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {

                        AdConfig.logAdError("FbLargeNative", error.getErrorMessage());
                        // Google dark fallback, whose own failure listener returns to this method.
                        loadGoogleLargeBlack(view, container);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The same stale check on the shared nativeAd field, so a light and a dark
                        // large request on one instance cannot both draw.
                        if (nativeAd == null || nativeAd != ad) {
                            // Ignore a stale ad
                            return;
                        }
                        // Unregister last ad
                        nativeAd.unregisterView();

                        // Add the Ad view into the ad container.
                        nativeAdContainer =
                                (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fb_native_ad_black, container, false);
                        // The fb_native_ad_black layout must offer the same IDs as native_ad for
                        // the lookups below.
                        container.addView(nativeAdContainer);

                        // Add the AdOptionsView
                        LinearLayout adChoicesContainer = nativeAdContainer.findViewById(R.id.ad_choices_container);
                        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, container);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);

                        // Create native UI using the ad metadata.
                        com.facebook.ads.MediaView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
                        com.facebook.ads.MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
                        Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

                        // Set the Text.
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        // Same INVISIBLE rule as the light loader for an ad with no call to
                        // action.
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                        // Create a list of clickable views
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);

                        // Register the Title and CTA button to listen for clicks.
                        nativeAd.registerViewForInteraction(
                                nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }
                };

// Request an ad
        nativeAd.buildLoadAdConfig()
                .withAdListener(adListener);
        nativeAd.loadAd();
    }

    //black
    public final void loadFbLargeNativeBlack(NativeAdLayout container, ViewGroup view) {

        // Start of loadFbLargeNativeBlack. It reads fbNativeBlackId and uses the same
        // fb_native_ad_black layout as the dark method, but it is paired with loadGoogleLargeDark
        // in the fallback loop.
        if (AdConfig.fbNativeBlackId != null && !AdConfig.fbNativeBlackId.equals("")) {
            nativeAd = new NativeAd(context, AdConfig.fbNativeBlackId);
        } else {
            nativeAd = new NativeAd(context, "YOUR_FB_NATIVE_PLACEMENT_ID");
        }
        NativeAdListener adListener =
                new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {

                        AdConfig.logAdError("FbLargeNative", error.getErrorMessage());
                        // The failure path goes to loadGoogleLargeDark, which falls back here in
                        // turn.
                        loadGoogleLargeDark(view, container);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The same reference check against the shared nativeAd field as the other
                        // two large loaders.
                        if (nativeAd == null || nativeAd != ad) {
                            // Ignore a stale ad
                            return;
                        }
                        // Unregister last ad
                        nativeAd.unregisterView();

                        // Add the Ad view into the ad container.
                        nativeAdContainer =
                                (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fb_native_ad_black, container, false);
                        container.addView(nativeAdContainer);

                        // Add the AdOptionsView
                        LinearLayout adChoicesContainer = nativeAdContainer.findViewById(R.id.ad_choices_container);
                        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, container);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);

                        // Create native UI using the ad metadata.
                        com.facebook.ads.MediaView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
                        com.facebook.ads.MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
                        Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

                        // Set the Text.
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                        // Create a list of clickable views
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);

                        // Register the Title and CTA button to listen for clicks.
                        nativeAd.registerViewForInteraction(
                                nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }
                };

// Request an ad
        nativeAd.buildLoadAdConfig()
                .withAdListener(adListener);
        nativeAd.loadAd();
    }

    /**
     * Fills a screen's large slot and banner slot together, with frontNativeType choosing the
     * network for each. On the direct path the front_* containers always receive Facebook views
     * and the plain containers Google views, whatever the case.
     */
    public void showFrontNative(NativeAdLayout front_container, ViewGroup container, ViewGroup front_banner_container, ViewGroup banner_container) {
        // A missing type is written back into AdConfig as "1", so later calls and other readers of
        // frontNativeType also see that value.
        if (AdConfig.frontNativeType == null || AdConfig.frontNativeType.equals("")) {
            AdConfig.frontNativeType = "1";
        }

        // When shouldShowAds returns false nothing is requested and the containers are left as
        // they are.
        if (AdConfig.shouldShowAds(context)) {
            switch (AdConfig.frontNativeType) {


                // default shares the body of case "1", so any unrecognised type, for example "5",
                // behaves like "1": a Facebook large ad plus a Google banner.
                default:
                case "1":
                    try {
                        // With no nativeAdManager the ads are requested now; otherwise the
                        // containers go to the manager's show methods and this class starts no
                        // request.
                        if (AdConfig.nativeAdManager == null) {
                            loadFbLargeNative(front_container, container);
                            loadGoogleSmallBanner(banner_container, front_banner_container);
                        } else {
                            AdConfig.nativeAdManager.showFacebookLargeNativeAd(front_container, container);
                            AdConfig.nativeAdManager.showSmallAd(banner_container);
                        }

                    } catch (Exception exception) {
                        // An exception thrown synchronously by either call is printed and logged
                        // under frontNative; a throw from the first call skips the second.
                        exception.printStackTrace();
                        AdConfig.logAdError("frontNative", exception.getMessage());
                    }
                    break;
                // Type 2: Google large ad into container, Facebook banner into
                // front_banner_container.
                case "2":
                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadGoogleLarge(container, front_container);
                            loadFbSmallBanner(front_banner_container, banner_container);
                        } else {
                            AdConfig.nativeAdManager.showGoogleNativeAd(container, front_container);
                            AdConfig.nativeAdManager.showSmallBannerAd(front_banner_container);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("frontNative", exception.getMessage());
                    }
                    break;
                // Type 3 uses Facebook for both slots.
                case "3":

                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadFbLargeNative(front_container, container);
                            loadFbSmallBanner(front_banner_container, banner_container);
                        } else {
                            AdConfig.nativeAdManager.showFacebookLargeNativeAd(front_container, container);
                            AdConfig.nativeAdManager.showSmallBannerAd(front_banner_container);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("frontNative", exception.getMessage());
                    }
                    break;
                // Type 4 uses Google for both slots.
                case "4":
                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadGoogleLarge(container, front_container);
                            loadGoogleSmallBanner(banner_container, front_banner_container);
                        } else {
                            AdConfig.nativeAdManager.showGoogleNativeAd(container, front_container);
                            AdConfig.nativeAdManager.showSmallAd(banner_container);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("frontNative", exception.getMessage());
                    }
                    break;

            }
        }
    }

    /**
     * Exit-screen version of showFrontNative with the same type mapping. Every direct path uses
     * loadFbLargeNativeDark, loadGoogleLargeBlack or a black banner loader, and the manager path
     * calls the manager's dark or black methods.
     */
    public void showFrontNativeExit(NativeAdLayout front_container, ViewGroup container, ViewGroup front_banner_container, ViewGroup banner_container) {
        // Shares the frontNativeType default with showFrontNative, so calling either one fixes it
        // at "1" for both.
        if (AdConfig.frontNativeType == null || AdConfig.frontNativeType.equals("")) {
            AdConfig.frontNativeType = "1";
        }

        if (AdConfig.shouldShowAds(context)) {
            switch (AdConfig.frontNativeType) {

                // Any unrecognised type behaves like "1": a dark Facebook large ad plus a black
                // Google banner.
                default:
                case "1":
                    try {
                        if (AdConfig.nativeAdManager == null) {
                            // This dark Facebook loader falls back to loadGoogleLargeBlack, which
                            // is also what case "2" calls directly.
                            loadFbLargeNativeDark(front_container, container);
                            loadGoogleSmallBannerBlack(banner_container, front_banner_container);
                        } else {
                            AdConfig.nativeAdManager.showFacebookLargeAd(front_container, container);
                            AdConfig.nativeAdManager.showBlackSmallAd(banner_container);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // Errors from the exit screen are logged under frontNativeExit, separate
                        // from the front screen's tag.
                        AdConfig.logAdError("frontNativeExit", exception.getMessage());
                    }
                    break;
                case "2":
                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadGoogleLargeBlack(container, front_container);
                            loadFbSmallBannerBlack(front_banner_container, banner_container);
                        } else {
                            // Case 2 hands the Google large containers to the manager's
                            // showFacebookBlackBanner.
                            AdConfig.nativeAdManager.showFacebookBlackBanner(container, front_container);
                            AdConfig.nativeAdManager.showBlackSmallBannerAd(front_banner_container);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("frontNativeExit", exception.getMessage());
                    }
                    break;
                case "3":

                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadFbLargeNativeDark(front_container, container);
                            loadFbSmallBannerBlack(front_banner_container, banner_container);
                        } else {
                            AdConfig.nativeAdManager.showFacebookLargeAd(front_container, container);
                            AdConfig.nativeAdManager.showBlackSmallBannerAd(front_banner_container);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("frontNativeExit", exception.getMessage());
                    }
                    break;
                case "4":
                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadGoogleLargeBlack(container, front_container);
                            loadGoogleSmallBannerBlack(banner_container, front_banner_container);
                        } else {
                            AdConfig.nativeAdManager.showFacebookBlackBanner(container, front_container);
                            AdConfig.nativeAdManager.showBlackSmallAd(banner_container);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("frontNativeExit", exception.getMessage());
                    }
                    break;

            }
        }
    }

    /**
     * Fills a single inner banner slot. innerNativeType picks the network, and type 3 alternates
     * networks between calls through AdConfig.nextNativeNetwork.
     */
    public void showInnerNative(ViewGroup native_main_container, ViewGroup banner_container) {
        // As with the front type, a missing value is written back as "1".
        if (AdConfig.innerNativeType == null || AdConfig.innerNativeType.equals("")) {
            AdConfig.innerNativeType = "1";
        }
        if (AdConfig.shouldShowAds(context)) {
            switch (AdConfig.innerNativeType) {

                // Type 2: Google banner into banner_container, with its Facebook fallback
                // rendering into native_main_container.
                case "2":
                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadGoogleSmallBanner(banner_container, native_main_container);
                        } else {
                            AdConfig.nativeAdManager.showSmallAd(banner_container);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("innerNative", exception.getMessage());
                    }
                    break;


                case "3":
                    try {
                        // Only the exact string "fb" selects Facebook. The flag is flipped before
                        // loading, so starting from "fb" successive calls go Facebook, Google,
                        // Facebook across every inner placement that reads this shared flag. A
                        // null flag throws inside the try and is logged, and no ad is requested.
                        if (AdConfig.nextNativeNetwork.equals("fb")) {
                            AdConfig.nextNativeNetwork = "Google";
                            if (AdConfig.nativeAdManager == null) {
                                loadFbSmallBanner(native_main_container, banner_container);
                            } else {
                                AdConfig.nativeAdManager.showSmallBannerAd(native_main_container);
                            }
                        } else {
                            // Any value other than "fb", including "Google", selects Google here
                            // and sets the flag to "fb" for the next call.
                            AdConfig.nextNativeNetwork = "fb";
                            if (AdConfig.nativeAdManager == null) {
                                loadGoogleSmallBanner(banner_container, native_main_container);
                            } else {
                                AdConfig.nativeAdManager.showSmallAd(banner_container);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("innerNative", exception.getMessage());
                    }
                    break;
                // default sits under case "1", so unknown types serve a Facebook banner into
                // native_main_container.
                default:
                case "1":


                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadFbSmallBanner(native_main_container, banner_container);
                        } else {
                            AdConfig.nativeAdManager.showSmallBannerAd(native_main_container);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("innerNative", exception.getMessage());
                    }
                    break;
            }
        }
    }

    /**
     * Large-slot counterpart of showInnerNative. It reads the same innerNativeType and
     * nextNativeNetwork, so banner and large inner placements advance one shared alternation.
     */
    public void showInnerNativeLarge(NativeAdLayout native_main_container, ViewGroup ad_container_layout) {
        if (AdConfig.innerNativeType == null || AdConfig.innerNativeType.equals("")) {
            AdConfig.innerNativeType = "1";
        }
        if (AdConfig.shouldShowAds(context)) {
            switch (AdConfig.innerNativeType) {

                case "2":
                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadGoogleLarge(ad_container_layout, native_main_container);
                        } else {
                            AdConfig.nativeAdManager.showGoogleNativeAd(ad_container_layout, native_main_container);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("innerNativeLarge", exception.getMessage());
                    }
                    break;

                case "3":
                    try {
                        // The same flip-before-load rule as the inner banner: "fb" leads to
                        // Facebook now and Google next time.
                        if (AdConfig.nextNativeNetwork.equals("fb")) {
                            AdConfig.nextNativeNetwork = "Google";
                            if (AdConfig.nativeAdManager == null) {
                                loadFbLargeNative(native_main_container, ad_container_layout);
                            } else {
                                AdConfig.nativeAdManager.showFacebookLargeNativeAd(native_main_container, ad_container_layout);
                            }
                        } else {
                            AdConfig.nextNativeNetwork = "fb";
                            if (AdConfig.nativeAdManager == null) {
                                loadGoogleLarge(ad_container_layout, native_main_container);
                            } else {
                                AdConfig.nativeAdManager.showGoogleNativeAd(ad_container_layout, native_main_container);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("innerNativeLarge", exception.getMessage());
                    }
                    break;
                // Unknown types fall through to the Facebook large loader, like "1".
                default:
                case "1":
                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadFbLargeNative(native_main_container, ad_container_layout);
                        } else {
                            AdConfig.nativeAdManager.showFacebookLargeNativeAd(native_main_container, ad_container_layout);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("innerNativeLarge", exception.getMessage());
                    }

                    break;
            }

        }
    }

    /**
     * Dark counterpart of showInnerNativeLarge. Type 2 uses loadGoogleLargeDark, types 1 and 3 use
     * loadFbLargeNativeBlack, and these two loaders fall back to each other.
     */
    public void showInnerNativeLargeExit(NativeAdLayout native_main_container, ViewGroup ad_container_layout) {
        if (AdConfig.innerNativeType == null || AdConfig.innerNativeType.equals("")) {
            AdConfig.innerNativeType = "1";
        }
        if (AdConfig.shouldShowAds(context)) {
            switch (AdConfig.innerNativeType) {

                case "2":
                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadGoogleLargeDark(ad_container_layout, native_main_container);
                        } else {
                            // Case 2 hands the containers to the manager's
                            // showFacebookBlackNativeAd, in the same argument order as the direct
                            // Google call.
                            AdConfig.nativeAdManager.showFacebookBlackNativeAd(ad_container_layout, native_main_container);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("innerNativeLargeExit", exception.getMessage());
                    }
                    break;

                case "3":
                    try {
                        if (AdConfig.nextNativeNetwork.equals("fb")) {
                            // Shares the alternation flag with the light inner methods, so a light
                            // call and then an exit call continue one sequence.
                            AdConfig.nextNativeNetwork = "Google";
                            if (AdConfig.nativeAdManager == null) {
                                loadFbLargeNativeBlack(native_main_container, ad_container_layout);
                            } else {
                                AdConfig.nativeAdManager.showFacebookLargeBlack(native_main_container, ad_container_layout);
                            }
                        } else {
                            AdConfig.nextNativeNetwork = "fb";
                            if (AdConfig.nativeAdManager == null) {
                                loadGoogleLargeDark(ad_container_layout, native_main_container);
                            } else {
                                AdConfig.nativeAdManager.showFacebookBlackNativeAd(ad_container_layout, native_main_container);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("innerNativeLargeExit", exception.getMessage());
                    }
                    break;
                // Unknown types fall through to the black Facebook large loader, like "1".
                default:
                case "1":
                    try {
                        if (AdConfig.nativeAdManager == null) {
                            loadFbLargeNativeBlack(native_main_container, ad_container_layout);
                        } else {
                            AdConfig.nativeAdManager.showFacebookLargeBlack(native_main_container, ad_container_layout);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AdConfig.logAdError("innerNativeLargeExit", exception.getMessage());
                    }

                    break;
            }

        }
    }


}
