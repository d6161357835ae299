package com.evnovia.pdfscanner.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.evnovia.pdfscanner.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The interstitial "ad break" shown before most navigations of the app. One ad is preloaded at
 * start-up and again after each break; a break shows it when one is ready and then runs the
 * callback, and runs the callback at once when none is ready, so navigation never waits on ads.
 * Premium users get no ads.
 */
public class InterAds {
    /**
     * The ad break of the app's own screens; InterAdsHandle keeps another one, on its own ad unit.
     */
    private static final InterAds MAIN = new InterAds("ca-app-pub-0000000000000000/4444444444");

    private final String adUnitId;
    /**
     * The preloaded ad, or null while none is ready. An ad is shown once, then dropped.
     */
    private InterstitialAd interstitialAd;
    private boolean isLoading;
    private boolean isShowing;

    InterAds(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Starts loading one interstitial. The callback (may be null) runs when the load has finished,
     * whether an ad came or not; it also runs at once when nothing needs loading.
     */
    public static void initInterAds(Activity activity, Callback callback) {
        MAIN.load(activity, callback);
    }

    /**
     * Shows the preloaded ad, if any, and runs the callback once it is closed (or failed to show);
     * without a ready ad the callback runs at once and a new ad starts loading.
     */
    public static void showAdsBreak(Activity activity, Callback callback) {
        MAIN.show(activity, callback);
    }

    void load(Activity activity, Callback callback) {
        if (App.getMyApp().isPremium() || interstitialAd != null || isLoading) {
            if (callback != null) callback.callback();
            return;
        }
        isLoading = true;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                isLoading = false;
                interstitialAd = ad;
                if (callback != null) callback.callback();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isLoading = false;
                interstitialAd = null;
                if (callback != null) callback.callback();
            }
        });
    }

    void show(Activity activity, Callback callback) {
        if (App.getMyApp().isPremium() || interstitialAd == null || isShowing) {
            if (callback != null) callback.callback();
            if (!App.getMyApp().isPremium()) load(activity, null);
            return;
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        isShowing = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowing = false;
                if (callback != null) callback.callback();
                load(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                isShowing = false;
                if (callback != null) callback.callback();
            }
        });
        ad.show(activity);
    }
}
