// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

/**
 * A native ad: its text assets, shown by the app's own views. Instances come only from a
 * successful load; without an ad service none exists here.
 */
public abstract class NativeAd {

    /**
     * Returns the ad's headline.
     */
    public abstract String getHeadline();

    /**
     * Returns the ad's body text.
     */
    public abstract String getBody();

    /**
     * Frees the ad once it is no longer shown.
     */
    public abstract void destroy();

    /**
     * Gets each native ad a loader loads.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
