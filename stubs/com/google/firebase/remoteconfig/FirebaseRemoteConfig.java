// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): the served SDK needs an initialised
// FirebaseApp with the maker's project config and a network fetch; this app only needs its in-app defaults.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves config values by key. No server is asked: the values are the in-app defaults from an XML
 * resource (the {@code <defaultsMap><entry><key/><value/></entry>...} format), and a fetch finds
 * nothing new. Every asynchronous call returns a completed {@link Task}, so listeners run on the
 * main thread as with the real SDK.
 */
public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    /** Value of a key that has no default, as in the real SDK. */
    private static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    /**
     * Returns the one instance of the app.
     */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Keeps the settings. The stand-in never fetches, so the interval has nothing to limit.
     */
    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the defaults from the given XML resource of the running application and makes them the
     * served values, replacing earlier defaults. A resource that cannot be read ends the task in
     * failure and leaves the earlier defaults.
     */
    @NonNull
    public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
        try {
            Map<String, String> parsed = parseDefaults(currentApplication().getResources(), resourceId);
            synchronized (defaults) {
                defaults.clear();
                defaults.putAll(parsed);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            Log.e(TAG, "setDefaultsAsync: cannot read defaults", e);
            return Tasks.forException(e);
        }
    }

    /**
     * Fetches and activates the server config. There is no server, so nothing new is activated and
     * the task completes with {@code false}; the defaults stay in force.
     */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        Log.d(TAG, "fetchAndActivate: no config server, serving defaults (minimum interval "
                + settings.getMinimumFetchIntervalInSeconds() + " s)");
        return Tasks.forResult(false);
    }

    /**
     * Returns the value of the key, or "" when the key has no value.
     */
    @NonNull
    public String getString(@NonNull String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }

    /**
     * Parses a defaults map: each {@code <entry>} holds one {@code <key>} and one {@code <value>}.
     */
    private static Map<String, String> parseDefaults(Resources resources, int resourceId) throws Exception {
        Map<String, String> result = new HashMap<>();
        try (XmlResourceParser parser = resources.getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        result.put(key, value != null ? value : DEFAULT_VALUE_FOR_STRING);
                    }
                    tag = null;
                }
            }
        }
        return result;
    }

    /**
     * The running application, found the way libraries without a Context argument find it (the
     * real SDK gets it from its start-up provider).
     */
    private static Application currentApplication() throws ReflectiveOperationException {
        return (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
    }
}
