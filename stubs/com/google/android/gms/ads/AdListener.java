// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Receives the outcome of an ad load. Every method does nothing by default, so callers override only
 * the events they care about and may call super first.
 */
public abstract class AdListener {

    /**
     * Called when an ad has been received. The stand-in never receives one, so this is never called
     * by it; it exists so overrides and their super calls compile and keep their meaning.
     */
    public void onAdLoaded() {
    }

    /**
     * Called when a load ends without an ad, with the reason.
     */
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }

    /**
     * Called when the user taps the ad. Without an ad nothing can be tapped.
     */
    public void onAdClicked() {
    }
}
