/*
 * Keeps ad placement ids and four interstitial ads in static fields that every screen shares, so
 * an id must be set before a screen asks for its native ad, and an interstitial must be loaded
 * before its show method can display it. Native ads and native banners are built fresh on each
 * call from the ids as they stand then, and they fill the given container only when their load
 * succeeds. Each show call skips an interstitial that is null or not yet loaded, so showing too
 * early does nothing. isOnline reports whether an active network is connected.
 */
package com.bridalor.kisanyojana;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

/**
 * The ads of every screen. ActSplash sets the placement ids from the remote database and loads the
 * four interstitials; the screens show them after the clicks that ask for them.
 */
public class AdHelper {

    private static final String TAG = "AdHelper";

    /**
     * These are read on every native load call, so changing one affects only the ads loaded after
     * the change.
     */
    public static String nativePlacementId1, nativePlacementId2, bannerPlacementId1, bannerPlacementId2;
    public static String nativeBannerPlacementId1, nativeBannerPlacementId2;

    /**
     * Each field stays null until its load method runs; a later load replaces the stored object
     * rather than reloading the old one.
     */
    static InterstitialAd firstInterstitial, secondInterstitial, thirdInterstitial, fourthInterstitial;

    /**
     * Having no active network and having one that is not connected both give false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Each load method builds a new ad for the given id and stores it in its own field, so loading
     * the second ad never touches the first.
     */
    public static void loadFirstInterstitial(Context context, String id) {
        firstInterstitial = loadInterstitial(context, id);
    }

    public static void loadSecondInterstitial(Context context, String id) {
        secondInterstitial = loadInterstitial(context, id);
    }

    public static void loadThirdInterstitial(Context context, String id) {
        thirdInterstitial = loadInterstitial(context, id);
    }

    public static void loadFourthInterstitial(Context context, String id) {
        fourthInterstitial = loadInterstitial(context, id);
    }

    /**
     * The load starts here; whether it succeeded is seen only later, through isAdLoaded.
     */
    private static InterstitialAd loadInterstitial(Context context, String id) {
        InterstitialAd ad = new InterstitialAd(context, id);
        ad.loadAd();
        return ad;
    }

    public static void showFirstInterstitial(Activity activity) {
        showInterstitial(firstInterstitial);
    }

    public static void showSecondInterstitial(Activity activity) {
        showInterstitial(secondInterstitial);
    }

    public static void showThirdInterstitial(Activity activity) {
        showInterstitial(thirdInterstitial);
    }

    public static void showFourthInterstitial(Activity activity) {
        showInterstitial(fourthInterstitial);
    }

    /** An interstitial shows only once it has loaded; one that was never loaded is skipped. */
    private static void showInterstitial(InterstitialAd ad) {
        if (ad != null && ad.isAdLoaded()) {
            ad.show();
        }
    }

    /**
     * A new NativeAd is built from the current id on each call, so a screen opened after the id
     * changes uses the new id.
     */
    public static void loadNativeAdFirst(Context context, NativeAdLayout container) {
        loadNative(new NativeAd(context, nativePlacementId1), container);
    }

    public static void loadNativeAdSecond(Context context, NativeAdLayout container) {
        loadNative(new NativeAd(context, nativePlacementId2), container);
    }

    /**
     * Native banners go through the same loader, and a LinearLayout works as their container
     * because loadNative needs only a ViewGroup.
     */
    public static void loadNativeBannerFirst(Context context, LinearLayout container) {
        loadNative(new NativeBannerAd(context, nativeBannerPlacementId1), container);
    }

    public static void loadNativeBannerSecond(Context context, LinearLayout container) {
        loadNative(new NativeBannerAd(context, nativeBannerPlacementId2), container);
    }

    /** A loaded ad fills the container; a failed one is logged and the container stays empty. */
    private static void loadNative(final NativeAd ad, final ViewGroup container) {
        ad.loadAd(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing the container first means a repeated load replaces the earlier ad, so
                // the container always holds exactly one child.
                container.removeAllViews();
                container.addView(ad.createView());
            }

            @Override
            public void onError(String message) {
                // The error is only logged and no retry is made, so the container keeps whatever
                // it held before.
                Log.w(TAG, message);
            }
        });
    }
}
