// Stand-in for the ad SDK, which can't be had here: a banner that shows a blank ad once loaded.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

    private final String placementId;
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
    }

    /**
     * Adds a blank view at once here, with no network or listener, unlike the SDK's asynchronous
     * load.
     */
    public void loadAd() {
        if (BlankAd.canLoad(placementId)) {
            addView(BlankAd.create(getContext(), size.height));
        }
    }
}
