package com.evnovia.pdfscanner.utility;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner for screens that hold a plain frame for it (the photo editor, the signature pad) rather
 * than the banner_ads include that BannerAds fills.
 */
public class BannerUtils {
    private static final String BANNER_ID = "ca-app-pub-0000000000000000/2222222222";

    /**
     * Puts an adaptive banner as wide as the screen into the frame and loads it; the frame is
     * shown when an ad came and hidden when none did.
     */
    public static void initBanner(FrameLayout frameLayout) {
        if (frameLayout == null) return;
        Context context = frameLayout.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int adWidth = (int) (metrics.widthPixels / metrics.density);

        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth));
        adView.setAdUnitId(BANNER_ID);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                frameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                frameLayout.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
