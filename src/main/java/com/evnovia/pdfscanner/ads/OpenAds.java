package com.evnovia.pdfscanner.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.evnovia.pdfscanner.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app-open ad of the splash screen: loaded while the splash waits, shown once before the next
 * screen opens. Every call that takes a callback runs it, so start-up goes on with or without an
 * ad. Premium users get no ads.
 */
public class OpenAds {
    /**
     * A loaded app-open ad is no longer shown after four hours.
     */
    private static final long MAX_AD_AGE_MS = 4 * 3600 * 1000L;
    /**
     * The splash screen's ad; OpenAdsHandle keeps another one, on its own ad unit.
     */
    private static final OpenAds MAIN = new OpenAds("ca-app-pub-0000000000000000/6666666666");

    private final String adUnitId;
    private AppOpenAd appOpenAd;
    private long loadTime;
    private boolean isShowing;

    OpenAds(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads one app-open ad; the callback runs when loading has finished, whether an ad came or
     * not (at once for premium users).
     */
    public static void initOpenAds(Activity activity, Callback callback) {
        MAIN.load(activity, callback);
    }

    /**
     * True when a loaded, not too old ad is waiting and none is on screen.
     */
    public static boolean isCanShowOpenAds() {
        return MAIN.canShow();
    }

    /**
     * Shows the loaded ad and runs the callback when it is closed or fails to show; when no ad can
     * be shown the callback runs at once.
     */
    public static void showOpenAds(Activity activity, Callback callback) {
        MAIN.show(activity, callback);
    }

    void load(Activity activity, Callback callback) {
        if (App.getMyApp().isPremium()) {
            if (callback != null) callback.callback();
            return;
        }
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = System.currentTimeMillis();
                if (callback != null) callback.callback();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                appOpenAd = null;
                if (callback != null) callback.callback();
            }
        });
    }

    boolean canShow() {
        return !App.getMyApp().isPremium() && !isShowing && appOpenAd != null
                && System.currentTimeMillis() - loadTime < MAX_AD_AGE_MS;
    }

    void show(Activity activity, Callback callback) {
        if (!canShow()) {
            if (callback != null) callback.callback();
            return;
        }
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        isShowing = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowing = false;
                if (callback != null) callback.callback();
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
