package com.evnovia.pdfscanner;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.evnovia.pdfscanner.utility.SharedPrefUtils;

/**
 * The application named in the manifest and the Hilt root (through Hilt_App). It keeps itself in a
 * static field so repositories, view models and adapters can reach an application Context without
 * one being passed in, logs analytics events, and answers whether the user has premium.
 */
public class App extends Hilt_App implements Configuration.Provider {
    private static final String TAG = "App";

    /**
     * Preference key of the premium flag. Nothing in the app writes it, so it stays false until a
     * purchase flow (or a test) stores true.
     */
    private static final String KEY_PREMIUM = "is_premium";

    private static App myApp;

    /**
     * Builds the Hilt component (in Hilt_App) and keeps this instance for getMyApp.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
    }

    /**
     * The running application, set in onCreate; used as a Context for Room, Glide and file paths.
     */
    public static App getMyApp() {
        return myApp;
    }

    /**
     * Records one analytics event by name. No analytics service is joined, so the event is written
     * to the log only.
     */
    public static void trackingEvent(String eventName) {
        Log.d(TAG, "trackingEvent: " + eventName);
    }

    /**
     * True when the stored premium flag is set. Premium users get no native-ad rows in the lists
     * and may start server conversions.
     */
    public boolean isPremium() {
        return SharedPrefUtils.getBooleanData(this, KEY_PREMIUM);
    }

    /**
     * WorkManager's configuration. The library's start-up provider is not in the manifest, so
     * WorkManager initialises itself on first use from this (the convert queue's worker).
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
