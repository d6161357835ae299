// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): the served SDK needs an initialised
// FirebaseApp with the maker's project config and a network fetch; this app only needs its in-app defaults.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

/**
 * How often the config may be fetched from the server.
 */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /**
     * Returns the shortest time in seconds between two fetches.
     */
    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    /**
     * Collects the settings; the default interval is 12 hours.
     */
    public static class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        /**
         * Starts with the default settings.
         */
        public Builder() {
        }

        /**
         * Sets the shortest time in seconds between two fetches. Negative values are refused.
         */
        @NonNull
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            if (duration < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + duration + " is an invalid argument");
            }
            this.minimumFetchIntervalInSeconds = duration;
            return this;
        }

        /**
         * Returns the settings.
         */
        @NonNull
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
