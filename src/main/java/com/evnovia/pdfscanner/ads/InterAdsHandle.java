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
 * The interstitial of the screens that open a PDF handed over by another app (they start without
 * the splash screen, so they load their own ad, from their own ad unit). Loading and showing work as
 * in InterAds: the callback always runs, right away when no ad is ready. Premium users get no ads.
 */
public class InterAdsHandle {
    private static final String INTER_ID = "ca-app-pub-0000000000000000/5555555555";

    /**
     * The preloaded ad, or null while none is ready. An ad is shown once, then dropped.
     */
    private static InterstitialAd interstitialAd;
    private static boolean isLoading;
    private static boolean isShowing;

    /**
     * Starts loading one interstitial. The callback (may be null) runs when the load has finished,
     * whether an ad came or not; it also runs at once when nothing needs loading.
     */
    public static void initInterAds(Activity activity, Callback callback) {
        if (App.getMyApp().isPremium() || interstitialAd != null || isLoading) {
            if (callback != null) callback.callback();
            return;
        }
        isLoading = true;
        InterstitialAd.load(activity, INTER_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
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

    /**
     * Shows the preloaded ad, if any, and runs the callback once it is closed (or failed to show);
     * without a ready ad the callback runs at once and a new ad starts loading.
     */
    public static void showAdsBreak(Activity activity, Callback callback) {
        if (App.getMyApp().isPremium() || interstitialAd == null || isShowing) {
            if (callback != null) callback.callback();
            if (!App.getMyApp().isPremium()) initInterAds(activity, null);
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
                initInterAds(activity, null);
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
