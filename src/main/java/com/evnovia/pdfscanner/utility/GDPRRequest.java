package com.evnovia.pdfscanner.utility;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Consent step run by the splash screen before ads start. No consent service is joined (a plain
 * stand-in), so there is never a form to show: the request completes at once with no form error
 * and the completion listener always runs, which lets start-up go on.
 */
public class GDPRRequest {
    private final Activity activity;
    private OnRequestGDPRCompleted onRequestGDPRCompleted;

    /**
     * A consent request for the screen about to start ads.
     */
    public GDPRRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets who hears that the consent step is over; the splash screen starts ads from it.
     */
    public void setOnRequestGDPRCompleted(OnRequestGDPRCompleted onRequestGDPRCompleted) {
        this.onRequestGDPRCompleted = onRequestGDPRCompleted;
    }

    /**
     * Runs the consent step. The listener is called on the main thread after this call returns, as
     * a real consent request answers asynchronously; a destroyed activity gets no call.
     */
    public void requestGDPR() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onRequestGDPRCompleted != null && !activity.isDestroyed()) {
                onRequestGDPRCompleted.onRequestGDPRCompleted(null);
            }
        });
    }

    /**
     * Completion of the consent step; formError is the error text of the consent form, or null when
     * there was none.
     */
    public interface OnRequestGDPRCompleted {
        void onRequestGDPRCompleted(String formError);
    }
}
