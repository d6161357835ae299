// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A banner slot. It asks no server: every {@link #loadAd} ends, on the main thread, in
 * {@link AdListener#onAdFailedToLoad} with "no fill", so screens that wait on a banner go on and
 * hide their placeholder. The view itself stays empty.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Sets the banner size the slot asks for.
     */
    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Sets the ad unit the slot asks for.
     */
    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Sets who hears about the outcome of loads. The outcome is posted, so a listener set right
     * after {@link #loadAd} still hears it.
     */
    public void setAdListener(@NonNull AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Starts a load. No ad service exists here, so the load always ends in "no fill", reported to the
     * listener that is set when the posted answer runs.
     */
    public void loadAd(@NonNull AdRequest adRequest) {
        NoAdService.postNoFill("banner " + adSize, adUnitId, adRequest, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
