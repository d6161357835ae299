package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

/**
 * View binding for banner_ads, the banner slot some screens include: the container the banner ad
 * goes into, its "loading" text and the divider above it. The data binding classes of those screens
 * bind it with {@link #bind(View)} when their banner include is present.
 */
public final class BannerAdsBinding implements ViewBinding {
    /** The root FrameLayout of banner_ads. */
    @NonNull
    private final FrameLayout rootView;

    /** The container the banner ad view is added to. */
    @NonNull
    public final LinearLayout adViewContainer;

    /** The text shown while the banner loads. */
    @NonNull
    public final TextView tvLoading;

    /** The divider line above the banner. */
    @NonNull
    public final View viewD;

    private BannerAdsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adViewContainer,
            @NonNull TextView tvLoading, @NonNull View viewD) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.tvLoading = tvLoading;
        this.viewD = viewD;
    }

    /** The root of the bound layout. */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Inflates banner_ads without a parent. */
    @NonNull
    public static BannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates banner_ads, adding it to parent when attachToParent is true. */
    @NonNull
    public static BannerAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated banner_ads root. A missing view raises a NullPointerException naming its
     * id instead of returning a half-filled binding.
     */
    @NonNull
    public static BannerAdsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adView_container;
            LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.view_d;
            View viewD = ViewBindings.findChildViewById(rootView, id);
            if (viewD == null) {
                break missingId;
            }

            return new BannerAdsBinding((FrameLayout) rootView, adViewContainer, tvLoading, viewD);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
