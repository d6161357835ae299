package com.evnovia.pdfscanner.ads;

import android.app.Activity;

/**
 * The interstitial of the screens that open a PDF handed over by another app (they start without
 * the splash screen, so they load their own ad, from their own ad unit). Loading and showing work as
 * in InterAds: the callback always runs, right away when no ad is ready. Premium users get no ads.
 */
public class InterAdsHandle {
    private static final InterAds HANDLE = new InterAds("ca-app-pub-0000000000000000/5555555555");

    /**
     * Starts loading this screen group's interstitial; the callback runs when loading has finished.
     */
    public static void initInterAds(Activity activity, Callback callback) {
        HANDLE.load(activity, callback);
    }

    /**
     * Shows the preloaded ad if one is ready, then runs the callback (at once without an ad).
     */
    public static void showAdsBreak(Activity activity, Callback callback) {
        HANDLE.show(activity, callback);
    }
}
