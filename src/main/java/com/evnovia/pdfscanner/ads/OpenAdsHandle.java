package com.evnovia.pdfscanner.ads;

import android.app.Activity;

/**
 * The app-open ad of the screens that open a PDF handed over by another app; they start without
 * the splash screen, so they load their own ad, from their own ad unit. Works as OpenAds: every
 * call that takes a callback runs it, so the file opens with or without an ad.
 */
public class OpenAdsHandle {
    private static final OpenAds HANDLE = new OpenAds("ca-app-pub-0000000000000000/7777777777");

    /**
     * Loads this screen group's app-open ad; the callback runs when loading has finished.
     */
    public static void initOpenAds(Activity activity, Callback callback) {
        HANDLE.load(activity, callback);
    }

    /**
     * True when a loaded, not too old ad is waiting and none is on screen.
     */
    public static boolean isCanShowOpenAds() {
        return HANDLE.canShow();
    }

    /**
     * Shows the loaded ad, then runs the callback (at once when none can be shown).
     */
    public static void showOpenAds(Activity activity, Callback callback) {
        HANDLE.show(activity, callback);
    }
}
