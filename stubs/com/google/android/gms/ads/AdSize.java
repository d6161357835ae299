// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/**
 * The size of a banner in density-independent pixels (dp).
 */
public final class AdSize {
    /** Smallest banner height in dp. */
    private static final int MIN_ANCHORED_HEIGHT_DP = 50;
    /** Largest anchored banner height in dp. */
    private static final int MAX_ANCHORED_HEIGHT_DP = 90;

    private final int width;
    private final int height;

    /**
     * A size of the given width and height in dp.
     */
    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns an anchored banner size for the given width (dp) in the current orientation. The
     * height is 15 % of the screen height, kept between 50 and 90 dp, so a banner never takes much
     * of a short landscape screen.
     */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        int height = Math.round(screenHeightDp * 0.15f);
        height = Math.max(MIN_ANCHORED_HEIGHT_DP, Math.min(MAX_ANCHORED_HEIGHT_DP, height));
        return new AdSize(width, height);
    }

    /**
     * Returns the height in pixels of the given context's screen, e.g. 50 dp at density 2.625
     * gives 131 px.
     */
    public int getHeightInPixels(@NonNull Context context) {
        return (int) (height * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns "WIDTHxHEIGHT" in dp, for logs.
     */
    @NonNull
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
