// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The targeting data of one ad load: the extra bundles given per ad network adapter.
 */
public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        this.networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(builder.networkExtras));
    }

    /**
     * Names the adapters that got extras and the extras' keys, for logs.
     */
    @NonNull
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("AdRequest{");
        for (Map.Entry<Class<?>, Bundle> entry : networkExtras.entrySet()) {
            text.append(entry.getKey().getSimpleName()).append('=').append(entry.getValue().keySet()).append(' ');
        }
        return text.toString().trim() + "}";
    }

    /**
     * Collects the parts of a request; {@link #build()} freezes them.
     */
    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        /**
         * Starts an empty request.
         */
        public Builder() {
        }

        /**
         * Attaches a bundle of options for one ad network adapter (for example the collapsible
         * banner position for AdMob). A later bundle for the same adapter replaces the earlier one.
         */
        @NonNull
        public Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        /**
         * Returns the request with everything added so far.
         */
        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
