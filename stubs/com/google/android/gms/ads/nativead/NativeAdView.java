// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): its API classes are not served by
// any registry the build can use, and an ad service must load nothing here. Written from the calls the app makes.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The frame around the app's views of one native ad. It knows which child shows which asset; once
 * an ad is set, those children take taps and the frame is labelled with the headline.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Names the child that shows the headline.
     */
    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    /**
     * Names the child that shows the body text.
     */
    public void setBodyView(View view) {
        this.bodyView = view;
    }

    /**
     * Ties the ad to this frame: its asset views become clickable and the frame is described by the
     * ad's headline for accessibility services.
     */
    public void setNativeAd(@NonNull NativeAd nativeAd) {
        setContentDescription(nativeAd.getHeadline());
        for (View view : new View[]{headlineView, bodyView}) {
            if (view != null) {
                view.setClickable(true);
            }
        }
    }
}
