// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads for one ad unit. Without an ad service every load ends in "no fill" through the
 * ad listener, on the main thread; the native-ad listener is never called.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /**
     * Starts one load.
     */
    public void loadAd(@NonNull AdRequest adRequest) {
        String format = nativeAdListener != null ? "native" : "native (no listener)";
        NoAdService.postNoFill(format, adUnitId, adRequest, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /**
     * Collects the unit and the listeners of a loader.
     */
    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * Starts a loader for the given ad unit.
         */
        public Builder(@NonNull Context context, @NonNull String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * Sets who gets each loaded native ad.
         */
        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /**
         * Sets who hears about failures and other ad events.
         */
        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * Returns the loader.
         */
        @NonNull
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
