// Stand-in for the ad SDK, which can't be had here: a native banner ad, loaded like a native ad.
package com.facebook.ads;

import android.content.Context;

/**
 * Extends NativeAd here; in the SDK both classes extend NativeAdBase.
 */
public class NativeBannerAd extends NativeAd {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
