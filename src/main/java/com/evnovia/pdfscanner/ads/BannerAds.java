/*
 * Builds an adaptive anchored AdMob banner and places it in the activity's adView_container, with
 * a loading TextView and a view_d view shown or hidden around it. initBannerAds sizes a new AdView
 * with getAdSize and swaps it into the container. It then picks either a collapsible unit, whose
 * request carries extras, or the standard unit with a plain request, based on the "banner"
 * preference, and loads it. The listener's callbacks then show or hide the container and call
 * hideBannerLoading. Each public method catches and prints its own exceptions, so a missing view
 * does not crash the caller.
 */
package com.evnovia.pdfscanner.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.utility.SharedPrefUtils;

public class BannerAds {
    private static final String BANNER_ID_COLLAPSIBLE = "ca-app-pub-0000000000000000/1111111111";

    private static final String BANNER_ID = "ca-app-pub-0000000000000000/2222222222";
    private static final String BANNER_TEST_ID = "ca-app-pub-0000000000000000/3333333333";

    /**
     * Converts the screen width from pixels to dp before asking for an adaptive size. For example,
     * 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    public static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * If the activity has no adView_container, this does nothing.
     */
    public static void clearBanner(Activity activity) {
        try {
            LinearLayout adViewContainer = activity.findViewById(R.id.adView_container);
            if (adViewContainer != null)
                adViewContainer.removeAllViews();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * A plain request with no network extras, used for the standard banner unit.
     */
    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static void initBannerAds(Activity ctx) {
        try {
            final AdView adView = new AdView(ctx);
            //Set banner size here
            adView.setAdSize(getAdSize(ctx));

            //Add banner view to activity
            final LinearLayout adViewContainer = ctx.findViewById(R.id.adView_container);
            // Returns before any view is added or the loading placeholder is touched.
            if (adViewContainer == null) return;
            // Clearing the container first keeps repeated calls from stacking several banners.
            adViewContainer.removeAllViews();
            adViewContainer.addView(adView);

            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            AdRequest adRequest;
            // Only the exact value "yes" selects the collapsible unit and its
            // "collapsible"="bottom" extras; any other value uses the standard unit.
            if (SharedPrefUtils.getStringData(ctx, "banner").equals("yes")) {
                adRequest = new AdRequest.Builder().
                        addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                adView.setAdUnitId(BANNER_ID_COLLAPSIBLE);
            } else {
                adRequest = getAdRequest();
                adView.setAdUnitId(BANNER_ID);
            }
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Banner ad is successfully loaded.
                    adViewContainer.setVisibility(View.VISIBLE);
                    BannerAds.hideBannerLoading(ctx, false);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Banner ad failed to load.
                    adViewContainer.setVisibility(View.GONE);
                    BannerAds.hideBannerLoading(ctx, true);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Banner ad is clicked on.
                    adViewContainer.setVisibility(View.GONE);
                    BannerAds.hideBannerLoading(ctx, true);

                }
            });
            // Shows the loading placeholder while the request is pending; the listener callbacks
            // later switch it off.
            hideBannerLoading(ctx, false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * With hide true, both tv_loading and view_d are set to GONE; with false, both are set to
     * VISIBLE. If tv_loading is absent, the resulting exception is caught and printed.
     */
    public static void hideBannerLoading(Activity ctx, boolean hide) {
        try {
            TextView tvLoading = ctx.findViewById(R.id.tv_loading);
            // Gives the placeholder the same height as the adaptive banner, so the layout keeps
            // the same space whether the ad or the placeholder is showing.
            tvLoading.setMinimumHeight(getAdSize(ctx).getHeightInPixels(ctx));
            if (hide) {
                tvLoading.setVisibility(View.GONE);
                ctx.findViewById(R.id.view_d).setVisibility(View.GONE);
            } else {
                tvLoading.setVisibility(View.VISIBLE);
                ctx.findViewById(R.id.view_d).setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
