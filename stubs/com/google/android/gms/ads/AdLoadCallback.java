// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Hears the outcome of loading one full-screen ad of type {@code AdT}. Both methods do nothing by
 * default.
 */
public abstract class AdLoadCallback<AdT> {

    /**
     * Called with the loaded ad.
     */
    public void onAdLoaded(@NonNull AdT ad) {
    }

    /**
     * Called when the load ended without an ad.
     */
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
