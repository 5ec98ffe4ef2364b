// Stand-in for the ad SDK, which can't be had here: a native ad whose view is a blank ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd {

    private final Context context;
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd(AdListener listener) {
        // Calls the listener at once here, while the SDK answers after an asynchronous network
        // load.
        if (BlankAd.canLoad(placementId)) {
            listener.onAdLoaded();
        } else {
            listener.onError("No placement id");
        }
    }

    public View createView() {
        return BlankAd.create(context, 120);
    }
}
