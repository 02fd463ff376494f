/*
 * Drives NativeAdLoader's show and load methods against the four ad containers of the exit screen
 * and reads back which ad ids were rendered. Each shown ad carries a text of "Ad " followed by its
 * id, and take collects these per container and then empties it. The type settings and short ids
 * in the ads configuration decide which network and style each container gets. The network no-fill
 * switches and the online state drive the fallback and empty cases.
 */
package com.eldemex.socialmedia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.config.AdConfig;
import app.ads.config.NativeAdManager;
import app.ads.nativeads2.NativeAdLoader;

import com.eldemex.socialmedia.Activities.WebViewActivity;
import com.eldemex.socialmedia.HistoryDateWise.DateWiseHistoryActivity;
import com.eldemex.socialmedia.market.ExitActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** NativeAdLoader's show methods on the screens' containers. */
public class NativeAdTest extends AppTest {
    private ExitActivity exit;
    /**
     * The exit screen's containers, reused as targets for every loader call; front is cast to a
     * NativeAdLayout for the methods that need one.
     */
    private ViewGroup front, large, frontBanner, banner;

    /** The ids (after "Ad ") of the ads shown in each container, which it then empties. */
    private static String take(ViewGroup... containers) {
        List<String> ads = new ArrayList<>();
        for (ViewGroup container : containers) {
            StringBuilder ad = new StringBuilder();
            for (String text : visibleTexts(container)) {
                // Texts without the prefix add nothing, so an empty container yields an empty
                // field; "fL,,,gS" means the first container showed fL and the fourth showed gS.
                ad.append(text.startsWith("Ad ") ? text.substring(3) : "");
            }
            ads.add(ad.toString());
            // Emptying the container means the next read sees only the ads added after it.
            container.removeAllViews();
        }
        return String.join(",", ads);
    }

    private NativeAdLoader exitScreen() {
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Lets the screen load its own ads; the take below discards them so later reads show only
        // what the loader adds.
        idle();
        front = exit.nativeFadContainer;
        large = exit.nativeGadContainer;
        frontBanner = exit.adViewFads;
        banner = exit.adViewGads;
        take(front, large, frontBanner, banner);
        return new NativeAdLoader(exit);
    }

    /**
     * Every id differs, so a shown id names the field it came from; for example,
     * fbNativeBannerBlackId shows as "fSB".
     */
    private static void setIds() {
        AdConfig.fbNativeId = "fL";
        AdConfig.fbNativeDarkId = "fD";
        AdConfig.fbNativeBlackId = "fB";
        AdConfig.fbNativeBannerId = "fS";
        AdConfig.fbNativeBannerBlackId = "fSB";
        AdConfig.googleNativeId = "gL";
        AdConfig.googleNativeBlackId = "gB";
        AdConfig.googleNativeDarkId = "gD";
        AdConfig.googleNativeBannerId = "gS";
        AdConfig.googleNativeBannerBlackId = "gSB";
    }

    /** All five show methods of a type, as "front;exit;inner;innerLarge;innerLargeExit". */
    private String showAll(NativeAdLoader loader) {
        loader.showFrontNative((com.facebook.ads.NativeAdLayout) front, large, frontBanner, banner);
        idle();
        // The two front methods fill all four containers; the inner methods fill only the two they
        // are given, so each field list is shorter.
        String shown = take(front, large, frontBanner, banner);
        loader.showFrontNativeExit((com.facebook.ads.NativeAdLayout) front, large, frontBanner, banner);
        idle();
        shown += ";" + take(front, large, frontBanner, banner);
        loader.showInnerNative(frontBanner, banner);
        idle();
        shown += ";" + take(frontBanner, banner);
        loader.showInnerNativeLarge((com.facebook.ads.NativeAdLayout) front, large);
        idle();
        shown += ";" + take(front, large);
        loader.showInnerNativeLargeExit((com.facebook.ads.NativeAdLayout) front, large);
        idle();
        return shown + ";" + take(front, large);
    }

    /** The exit screen shows its default front natives: a dark Facebook large ad and a black Google banner. */
    @Test
    public void exitScreenShowsFrontNatives() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        idle();
        assertEquals("YOUR_FB_NATIVE_PLACEMENT_ID,,,YOUR_ADMOB_NATIVE_UNIT_ID_2", take(exit.nativeFadContainer, exit.nativeGadContainer,
                exit.adViewFads, exit.adViewGads));
    }

    /** The history screen shows its inner large native from Facebook. */
    @Test
    public void historyScreenShowsInnerNative() {
        DateWiseHistoryActivity history = Robolectric.buildActivity(DateWiseHistoryActivity.class).setup().get();
        idle();
        assertEquals("YOUR_FB_NATIVE_PLACEMENT_ID,", take(history.findViewById(R.id.native_fad_container),
                history.findViewById(R.id.native_gad_container)));
    }

    /** Each type's ads land in the containers the code names, directly and through nativeAdManager; offline none. */
    @Test
    public void typesPlaceAdsInTheirContainers() {
        setIds();
        NativeAdLoader loader = exitScreen();
        // Type "9" is expected to give the same result as type "1".
        String[] types = {"1", "2", "3", "4", "9"};
        String[] expected = {
                "fL,,,gS;fD,,,gSB;fS,;fL,;fB,",
                ",gL,fS,;,gB,fSB,;,gS;,gL;,gD",
                "fL,,fS,;fD,,fSB,;fS,;,gL;fB,",
                ",gL,,gS;,gB,,gSB;fS,;fL,;fB,",
                "fL,,,gS;fD,,,gSB;fS,;fL,;fB,"};
        // Both passes expect the same strings, so a null nativeAdManager and a fresh one place ads
        // the same way.
        for (NativeAdManager manager : new NativeAdManager[]{null, new NativeAdManager()}) {
            AdConfig.nativeAdManager = manager;
            // Reset before each pass, so both passes start from the same next-network setting.
            AdConfig.nextNativeNetwork = "fb";
            for (int i = 0; i < types.length; i++) {
                AdConfig.frontNativeType = types[i];
                AdConfig.innerNativeType = types[i];
                assertEquals(types[i], expected[i], showAll(loader));
            }
        }
        setOnline(false);
        // Offline, every container stays empty for every method.
        assertEquals(",,,;,,,;,;,;,", showAll(loader));
    }

    /** A network's no-fill hands each ad to the other network's loader of the same style. */
    @Test
    public void failingNetworkFallsBackToTheOther() {
        setIds();
        NativeAdLoader loader = exitScreen();
        // With Facebook giving no fill, type "3" front ("fL,,fS,") turns into Google ads in the
        // other containers (",gL,,gS"), and type "1" inner ("fS,;fL,;fB,") turns into
        // ",gS;,gL;,gD".
        AudienceNetworkAds.noFill = true;
        AdConfig.frontNativeType = "3";
        AdConfig.innerNativeType = "1";
        assertEquals(",gL,,gS;,gB,,gSB;,gS;,gL;,gD", showAll(loader));
        AudienceNetworkAds.noFill = false;
        // With Google giving no fill, type "4" front (",gL,,gS") becomes "fL,,fS,", and type "2"
        // inner (",gS;,gL;,gD") becomes "fS,;fL,;fB,".
        MobileAds.noFill = true;
        AdConfig.frontNativeType = "4";
        AdConfig.innerNativeType = "2";
        assertEquals("fL,,fS,;fD,,fSB,;fS,;fL,;fB,", showAll(loader));
    }

    /** A loader shows only its latest Facebook request; small banners take their style's colours. */
    @Test
    public void staleAdsIgnoredAndBannerColours() {
        setIds();
        NativeAdLoader loader = exitScreen();
        loader.loadFbLargeNative((com.facebook.ads.NativeAdLayout) front, large);
        loader.loadFbLargeNativeBlack((com.facebook.ads.NativeAdLayout) front, large);
        loader.loadFbSmallBanner(frontBanner, banner);
        // The containers are swapped on this call, so the latest banner request renders into
        // banner; frontBanner stays empty because the earlier request is dropped.
        loader.loadFbSmallBannerBlack(banner, frontBanner);
        idle();
        // Two large requests went to front, and a single child shows that only the later, black
        // one rendered ("fB").
        assertEquals(1, front.getChildCount());
        // The black style: black background and black button fill. The next check shows the plain
        // style with a white background and a different button fill.
        assertArrayEquals(new int[]{Color.BLACK, 0xff4e5665, 0xff90949c, Color.WHITE, Color.BLACK}, colours(banner));
        assertEquals("fB,,,fSB", take(front, large, frontBanner, banner));
        loader.loadFbSmallBanner(frontBanner, banner);
        idle();
        assertArrayEquals(new int[]{Color.WHITE, 0xff4e5665, 0xff90949c, Color.WHITE, 0xff4080ff}, colours(frontBanner));
    }

    /** Background, title, description, button text and button colours of a rendered banner; its container is transparent. */
    private static int[] colours(ViewGroup container) {
        // Besides returning the colours, this asserts that the container itself is transparent.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) container.getBackground()).getColor());
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        // Reads the title, description and button as children 0, 1 and 2 of the rendered ad.
        TextView button = (TextView) ad.getChildAt(2);
        return new int[]{((ColorDrawable) ad.getBackground()).getColor(), ((TextView) ad.getChildAt(0)).getCurrentTextColor(),
                ((TextView) ad.getChildAt(1)).getCurrentTextColor(), button.getCurrentTextColor(),
                ((GradientDrawable) button.getBackground()).getColor().getDefaultColor()};
    }

    /** The browser's start makes the ad hooks, fills the interstitials, and later natives go through nativeAdManager. */
    @Test
    public void browserStartMakesTheAdHooks() {
        Intent intent = new Intent(context(), WebViewActivity.class).putExtra("loadurl", "https://example.com/");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        idle();
        // The browser screen shows its Facebook banner on its own start.
        assertEquals("YOUR_FB_NATIVE_BANNER_PLACEMENT_ID,", take(web.facebookAdContainer, web.googleAdContainer));
        // Three AdConfig classes in different packages are checked: one for the hooks, and two
        // that hold the interstitials loaded during start.
        assertTrue(app.utils.AdConfig.manager != null && AdConfig.nativeAdManager != null);
        assertTrue(com.app.ads.utils.AdConfig.preloadedFbInterstitial.isAdLoaded());
        assertTrue(com.app.ads.utils.AdConfig.preloadedGoogleInterstitial.isLoaded());
        assertTrue(com.app.support.config.AdConfig.fbInterstitial.isAdLoaded());
        assertTrue(com.app.support.config.AdConfig.googleInterstitial.isLoaded());
        AudienceNetworkAds.noFill = true;
        // A new loader on the browser screen, with Facebook giving no fill, shows the Google ad in
        // the first container passed.
        new NativeAdLoader(web).showInnerNative(web.facebookAdContainer, web.googleAdContainer);
        idle();
        assertEquals("YOUR_ADMOB_NATIVE_UNIT_ID_1,", take(web.facebookAdContainer, web.googleAdContainer));
    }
}
