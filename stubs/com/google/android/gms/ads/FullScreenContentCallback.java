// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Hears what happens to a full-screen ad (interstitial, app-open) once it is asked to show. Both
 * methods do nothing by default.
 */
public abstract class FullScreenContentCallback {

    /**
     * Called when the user has closed the ad.
     */
    public void onAdDismissedFullScreenContent() {
    }

    /**
     * Called when the ad could not be shown.
     */
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }
}
