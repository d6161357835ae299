// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.function.Consumer;

/**
 * The stand-in's answer to every ad load: there is no ad service, so each load ends in "no fill".
 * The answer is posted to the main thread, as the real SDK answers, so a listener set just after
 * starting a load still hears it and callers never get their callback before the load call returns.
 */
public final class NoAdService {
    private static final String TAG = "NoAdService";
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoAdService() {
    }

    /**
     * Answers one load of the given ad format and unit with a "no fill" error, on the main thread.
     */
    public static void postNoFill(@NonNull String format, String adUnitId, @NonNull AdRequest request,
                                  @NonNull Consumer<LoadAdError> onFailedToLoad) {
        LoadAdError error = new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN);
        Log.d(TAG, format + " unit=" + adUnitId + " " + request + " -> " + error);
        MAIN.post(() -> onFailedToLoad.accept(error));
    }
}
