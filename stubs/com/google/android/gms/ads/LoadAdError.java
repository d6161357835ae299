// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Why an ad load ended without an ad.
 */
public class LoadAdError extends AdError {
    /** Code for "the request was fine but there is no ad to serve", the only outcome here. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Keeps the three parts of the error as given.
     */
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
