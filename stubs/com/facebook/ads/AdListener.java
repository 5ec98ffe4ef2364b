// Stand-in for the ad SDK, which can't be had here: what a native ad tells when it has loaded.
package com.facebook.ads;

/**
 * The callbacks get no ad here, while the SDK passes the Ad to both and an AdError to onError.
 */
public interface AdListener {

    void onAdLoaded();

    void onError(String message);
}
