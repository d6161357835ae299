// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoAdService;

/**
 * A full-screen ad shown between screens. Instances come only from a successful {@link #load};
 * without an ad service no load succeeds, so none exists here.
 */
public abstract class InterstitialAd {

    /**
     * Loads one interstitial for the unit. Every load ends in
     * {@link InterstitialAdLoadCallback#onAdFailedToLoad} with "no fill", on the main thread.
     */
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
                            @NonNull InterstitialAdLoadCallback loadCallback) {
        NoAdService.postNoFill("interstitial", adUnitId, adRequest, loadCallback::onAdFailedToLoad);
    }

    /**
     * Sets who hears when the shown ad closes or fails to show.
     */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /**
     * Shows the ad over the activity.
     */
    public abstract void show(@NonNull Activity activity);
}
