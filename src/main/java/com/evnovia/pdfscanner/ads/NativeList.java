package com.evnovia.pdfscanner.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The native ad of the ad row in the document lists. Each call loads one ad into the row's frame;
 * the callback hears whether it came, so the row can stop its loading shimmer.
 */
public class NativeList {
    private static final String NATIVE_ID = "ca-app-pub-0000000000000000/8888888888";

    /**
     * Loads a native ad and, when it comes, shows its headline and body in the frame and calls
     * onLoaded; when none comes the frame is hidden and onError is called. A finished activity
     * gets nothing.
     */
    public static void initNativeAds(Activity activity, Context context, FrameLayout frameLayout, CallBackNativeAds callBack) {
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_ID)
                .forNativeAd(nativeAd -> {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        nativeAd.destroy();
                        return;
                    }
                    for (int i = 0; i < frameLayout.getChildCount(); i++) {
                        Object shown = frameLayout.getChildAt(i).getTag();
                        if (shown instanceof NativeAd) ((NativeAd) shown).destroy();
                    }
                    frameLayout.removeAllViews();
                    frameLayout.addView(buildAdView(context, nativeAd));
                    frameLayout.setVisibility(View.VISIBLE);
                    if (callBack != null) callBack.onLoaded();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        frameLayout.setVisibility(View.GONE);
                        if (callBack != null) callBack.onError();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A plain native ad view: the headline over the body text.
     */
    private static NativeAdView buildAdView(Context context, NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(context);
        headline.setText(nativeAd.getHeadline());
        TextView body = new TextView(context);
        body.setText(nativeAd.getBody());
        column.addView(headline);
        column.addView(body);
        adView.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setNativeAd(nativeAd);
        adView.setTag(nativeAd);
        return adView;
    }

    /**
     * Outcome of one native ad load.
     */
    public interface CallBackNativeAds {
        void onLoaded();

        void onError();
    }
}
