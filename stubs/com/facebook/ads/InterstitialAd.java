// Stand-in for the ad SDK, which can't be had here: a full-screen ad that loads a blank ad and
// shows it once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        // Marked loaded at once from the id alone here, while the SDK loads over the network and
        // reports later.
        loaded = BlankAd.canLoad(placementId);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** A shown ad is used up: it must be loaded again before it shows again. */
    public void show() {
        loaded = false;
    }
}
