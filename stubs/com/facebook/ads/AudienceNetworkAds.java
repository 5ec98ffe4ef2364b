// Stand-in for the ad SDK, which can't be had here: there is nothing to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here, while the SDK starts itself up.
     */
    public static void initialize(Context context) {
    }
}
