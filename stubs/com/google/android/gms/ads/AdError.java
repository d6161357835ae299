// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Why an ad could not be loaded or shown: a numeric code, a readable message and the domain that
 * defines the code.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    /**
     * Keeps the three parts of the error as given.
     */
    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * Returns code, message and domain in one line, for logs.
     */
    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message='" + message + "', domain='" + domain + "'}";
    }
}
