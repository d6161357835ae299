/*
 * Gives activity code typed references to the views of the activity_filter_images layout, so it
 * needs no id lookups. This abstract class holds final view fields and a nested toolbar binding,
 * which its protected constructor fills from views that a concrete subclass has already located.
 * The static inflate and bind methods pass the layout resource to ViewDataBinding, which builds
 * the concrete instance. The overloads without a component argument pass DataBindingUtil's default
 * component. No field can change after construction, so a reference taken once stays valid for the
 * binding's lifetime.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

/**
 * Abstract, so instances come only from inflate or bind. Those hand back the subclass that
 * ViewDataBinding associates with this layout, which is ActivityFilterImagesBindingImpl in this
 * document.
 */
public abstract class ActivityFilterImagesBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final LinearLayout btnAdjust;

    @NonNull
    public final AppCompatButton btnBrightness;

    @NonNull
    public final AppCompatButton btnContrast;

    @NonNull
    public final AppCompatImageView btnDoneAdjust;

    @NonNull
    public final LinearLayout btnFilter;

    @NonNull
    public final AppCompatImageView btnResetAdjust;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final LinearLayout capturedImagesRemoveCropButton;

    @NonNull
    public final AppCompatSeekBar editImage2BrightnessSeekBar;

    @NonNull
    public final AppCompatSeekBar editImage2ContrastSeekBar;

    @NonNull
    public final LinearLayout frameAppBar;

    @NonNull
    public final LinearLayout imagesDeleteButton;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgCrop;

    @NonNull
    public final AppCompatImageView imgNext;

    @NonNull
    public final AppCompatImageView imgPreviewAdjust;

    @NonNull
    public final RelativeLayout lnlApply;

    @NonNull
    public final ConstraintLayout previewAdjust;

    @NonNull
    public final RecyclerView rcvFilterPreview;

    @NonNull
    public final RecyclerView rcvImageFilter;

    @NonNull
    public final LinearLayout rllAdjust;

    @NonNull
    public final RelativeLayout rllEdit;

    /**
     * Not a view but the binding of the included toolbar layout. Its own fields are reached
     * through it, and the subclass forwards invalidation, lifecycle owner and rebinding to it.
     */
    @NonNull
    public final ToolbarBinding toolbarEdit;

    @NonNull
    public final AppCompatTextView tvCountPage;

    @NonNull
    public final AppCompatTextView tvCrop;

    /**
     * _localFieldCount tells the base class how many observable local fields to track. The
     * subclass passes 1, for the toolbar binding, which arrives in onFieldChange as local field 0.
     */
    protected ActivityFilterImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout banner, LinearLayout btnAdjust, AppCompatButton btnBrightness,
        AppCompatButton btnContrast, AppCompatImageView btnDoneAdjust, LinearLayout btnFilter,
        AppCompatImageView btnResetAdjust, AppCompatButton btnSave,
        LinearLayout capturedImagesRemoveCropButton, AppCompatSeekBar editImage2BrightnessSeekBar,
        AppCompatSeekBar editImage2ContrastSeekBar, LinearLayout frameAppBar,
        LinearLayout imagesDeleteButton, AppCompatImageView imgBack, AppCompatImageView imgCrop,
        AppCompatImageView imgNext, AppCompatImageView imgPreviewAdjust, RelativeLayout lnlApply,
        ConstraintLayout previewAdjust, RecyclerView rcvFilterPreview,
        RecyclerView rcvImageFilter, LinearLayout rllAdjust, RelativeLayout rllEdit,
        ToolbarBinding toolbarEdit, AppCompatTextView tvCountPage, AppCompatTextView tvCrop) {
        // Java requires the super call first, so the base class constructor runs before any field
        // below is assigned and cannot see them.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnAdjust = btnAdjust;
        this.btnBrightness = btnBrightness;
        this.btnContrast = btnContrast;
        this.btnDoneAdjust = btnDoneAdjust;
        this.btnFilter = btnFilter;
        this.btnResetAdjust = btnResetAdjust;
        this.btnSave = btnSave;
        this.capturedImagesRemoveCropButton = capturedImagesRemoveCropButton;
        this.editImage2BrightnessSeekBar = editImage2BrightnessSeekBar;
        this.editImage2ContrastSeekBar = editImage2ContrastSeekBar;
        this.frameAppBar = frameAppBar;
        this.imagesDeleteButton = imagesDeleteButton;
        this.imgBack = imgBack;
        this.imgCrop = imgCrop;
        this.imgNext = imgNext;
        this.imgPreviewAdjust = imgPreviewAdjust;
        this.lnlApply = lnlApply;
        this.previewAdjust = previewAdjust;
        this.rcvFilterPreview = rcvFilterPreview;
        this.rcvImageFilter = rcvImageFilter;
        this.rllAdjust = rllAdjust;
        this.rllEdit = rllEdit;
        this.toolbarEdit = toolbarEdit;
        this.tvCountPage = tvCountPage;
        this.tvCrop = tvCrop;
    }

    @NonNull
    public static ActivityFilterImagesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters, and the caller must add the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFilterImagesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_filter_images and returns the binding for it,
        // cast to this type by the explicit type argument.
        return ViewDataBinding.<ActivityFilterImagesBinding>inflateInternal(inflater, R.layout.activity_filter_images, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFilterImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with attachToRoot false, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFilterImagesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root means the view is neither attached nor given parent layout parameters, so
        // the caller must place it.
        return ViewDataBinding.<ActivityFilterImagesBinding>inflateInternal(inflater, R.layout.activity_filter_images, null, false, component);
    }

    public static ActivityFilterImagesBinding bind(@NonNull View view) {
        // For a view tree that already exists, for example one set with setContentView, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFilterImagesBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for the view and layout id and returns a
        // ViewDataBinding, so the result is cast to this class.
        return (ActivityFilterImagesBinding)bind(component, view, R.layout.activity_filter_images);
    }
}
