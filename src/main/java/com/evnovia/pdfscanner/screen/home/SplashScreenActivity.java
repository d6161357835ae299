/*
 * Gates app startup behind the system splash. When online it runs the GDPR consent request, then
 * fetches remote config and loads the open ad in parallel. It moves on once both finish or a
 * 3-second fallback fires. Offline, it skips consent and ads and moves on after a short delay. The
 * two done flags are set by callbacks and checked in proceedWhenReady; isActivityStarted makes
 * that pass happen once, and isRunning decides whether an open ad may be shown. openNextScreen
 * picks OnboardingActivity or MainActivity and finishes this activity.
 */
package com.evnovia.pdfscanner.screen.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.ads.OpenAds;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.GDPRRequest;
import com.evnovia.pdfscanner.utility.SharedPrefUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Set when the remote config fetch completes, on success or failure, or by the fallback timer.
     */
    private boolean isFetchFireBaseDone;
    /**
     * Set when OpenAds reports that loading finished, or by the fallback timer.
     */
    private boolean isLoadAdsDone;
    /**
     * Both the ad callback and the config listener can call proceedWhenReady; this flag lets only
     * the first complete pass continue.
     */
    private boolean isActivityStarted;
    /**
     * True while the activity is in the foreground, toggled by onResume and onPause.
     */
    private boolean isRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installSplashScreen has to run before super.onCreate for the splash theme to be handled.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        // A false condition dismisses the system splash at the first frame rather than holding it
        // while ads load; this activity's own layout shows meanwhile.
        splashScreen.setKeepOnScreenCondition(() -> false);
        // Fades the splash view out over 100 ms, removes it when the fade ends, and resets the
        // bars to transparent after the splash theme.
        splashScreen.setOnExitAnimationListener(viewProvider -> {
            viewProvider.getView().animate()
                    .withEndAction(viewProvider::remove)
                    .setDuration(100)
                    .alpha(0f)
                    .start();
            BarsUtils.setStatusBarColor(this, 0);
            BarsUtils.setNavigationBarColor(this, 0);
            BarsUtils.setAppearanceLightStatusBars(this, false);
            BarsUtils.setAppearanceLightNavigationBars(this, false);
        });
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        BarsUtils.setStatusBarColor(this, 0);
        BarsUtils.setNavigationBarColor(this, 0);
        isRunning = true;
        initGDPR();
    }

    /**
     * Returns false when there is no ConnectivityManager or no connected active network.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    private void initRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 3600-second minimum interval, a fetch within an hour of the last one uses cached
        // values instead of a new request.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults are what getString returns when nothing has been fetched.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Bound to this activity, so the listener is dropped if the activity stops first; the
        // fallback timer in initAds covers that case.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // This runs on failure too, so a failed fetch still unblocks startup; fetchConfig
                // then copies whatever values are active, fetched or default.
                isFetchFireBaseDone = true;
                proceedWhenReady();
                fetchConfig();
            }
        });
    }

    private void fetchConfig() {
        // The two groups sit in separate try blocks, so an exception in the first does not stop
        // the second from being saved.
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            String AB_AdType = remoteConfig.getString("handleAdType");
            String permissionAB = remoteConfig.getString("test_permission");
            String banner = remoteConfig.getString("banner");
            Log.e("xxx", "fetchConfig: " + AB_AdType + "/" + permissionAB);
            // Values are stored in SharedPrefUtils under the same names as the remote config keys.
            SharedPrefUtils.saveData(this, "banner", banner);
            SharedPrefUtils.saveData(this, "AB_AdType", AB_AdType);
            SharedPrefUtils.saveData(this, "test_permission", permissionAB);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            String ads_banner_h = remoteConfig.getString("banner_h");
            String ads_interstitial_h = remoteConfig.getString("inter_h");
            String ads_interstitial_handle_h = remoteConfig.getString("inter_handle_h");
            String ads_open_h = remoteConfig.getString("open_h");
            String reward_h = remoteConfig.getString("reward_h");
            String native_h = remoteConfig.getString("native_h");
            Log.e("xxx", "fetchConfig: " + ads_banner_h + "/" + ads_interstitial_h + "/" +
                    ads_interstitial_handle_h + "/" + ads_open_h + "/" + reward_h + "/" + native_h);
            SharedPrefUtils.saveData(this, "banner_h", ads_banner_h);
            SharedPrefUtils.saveData(this, "inter_h", ads_interstitial_h);
            SharedPrefUtils.saveData(this, "inter_handle_h", ads_interstitial_handle_h);
            SharedPrefUtils.saveData(this, "open_h", ads_open_h);
            SharedPrefUtils.saveData(this, "reward_h", reward_h);
            SharedPrefUtils.saveData(this, "native_h", native_h);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The strings "banner" and "handleAdType" match keys read in fetchConfig.
     */
    public static final String banner = "banner";
    public static final String handleAdType = "handleAdType";

    public static final String permissionUI = "permissionUI";
    public static final String permissionUI_v2 = "permissionUI_v2";

    private void initGDPR() {
        // Without a network, consent and ads are skipped and the next screen opens after 600 ms.
        if (isNetworkAvailable(this)) {
            App.trackingEvent("check_GDPR");
            GDPRRequest gdprRequest = new GDPRRequest(this);
            // initAds runs once the consent flow completes, with or without a formError.
            gdprRequest.setOnRequestGDPRCompleted(formError -> initAds());
            gdprRequest.requestGDPR();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(this::openNextScreen, 600);
        }
    }


    private void initAds() {
        // The network is checked again because it can drop while the consent form is shown.
        if (isNetworkAvailable(this)) {
            initRemoteConfig();
            InterAds.initInterAds(this, null);
            isRunning = true;
            // After 3000 ms the fallback marks both steps done, so a slow ad or config fetch
            // cannot keep the user on the splash.
            Handler fallbackHandler = new Handler();
            Runnable fallbackRunnable = () -> {
                isLoadAdsDone = true;
                isFetchFireBaseDone = true;
                proceedWhenReady();
            };
            fallbackHandler.postDelayed(fallbackRunnable, 3000);
            // Cancels the fallback once the ad has loaded. If the ad loads at 1 s and config at 2
            // s, this call waits and the config listener proceeds. The isDestroyed check stops it
            // from proceeding after the activity is gone.
            OpenAds.initOpenAds(this, () -> {
                isLoadAdsDone = true;
                fallbackHandler.removeCallbacks(fallbackRunnable);
                if (!isDestroyed()) {
                    proceedWhenReady();
                }
            });
        } else {
            // Offline after consent: the next screen opens after 400 ms.
            new Handler(Looper.getMainLooper()).postDelayed(this::openNextScreen, 400);
        }
    }

    public static final String test_permission = "test_permission";
    public static final String ui_permissionAsk = "ui_permissionAsk";
    public static final String KEY_REMOTE_CONFIG_SHOW_SCANNER = "permission_require";

    private void proceedWhenReady() {
        // Proceeds only once, after both steps are done.
        if (isFetchFireBaseDone && isLoadAdsDone && !isActivityStarted) {
            isActivityStarted = true;
            // When the activity is paused, no open ad is shown; the next screen is posted after
            // 400 ms instead.
            if (isRunning) {
                showOpenAdsOrNext();
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(this::openNextScreen, 400);
            }
        }
    }

    private void showOpenAdsOrNext() {
        // If an open ad is ready, the next screen opens 400 ms after the ad's callback; otherwise
        // it opens at once.
        if (OpenAds.isCanShowOpenAds()) {
            OpenAds.showOpenAds(this, () -> new Handler(Looper.getMainLooper()).postDelayed(this::openNextScreen, 400));
        } else {
            openNextScreen();
        }
    }

    private void openNextScreen() {
        // Guards delayed posts that fire after the activity was destroyed.
        if (isDestroyed()) return;
        // Also set here because the offline paths reach openNextScreen directly without going
        // through proceedWhenReady.
        isActivityStarted = true;
        // Onboarding is chosen until OnboardingActivity stores "first" as true.
        boolean isFirstTime = !SharedPrefUtils.getBooleanData(this, "first");
        Class<?> nextClass = isFirstTime ? OnboardingActivity.class : MainActivity.class;
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition into the next screen.
        startActivity(new Intent(this, nextClass)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // proceedWhenReady reads isRunning to decide whether an open ad may be shown.
        isRunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
    }
}
