package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

/**
 * Binding for activity_text_watermark, the text watermark screen.
 */
public abstract class ActivityTextWatermarkBinding extends ViewDataBinding {
    /** The layout binds no view besides its root, so only the base state is passed on. */
    protected ActivityTextWatermarkBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Inflates activity_text_watermark with the default component; attachToRoot adds it to root. */
    @NonNull
    public static ActivityTextWatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_text_watermark with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static ActivityTextWatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTextWatermarkBinding>inflateInternal(inflater, R.layout.activity_text_watermark, root,
                attachToRoot, component);
    }

    /** Inflates activity_text_watermark without a parent, with the default component. */
    @NonNull
    public static ActivityTextWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_text_watermark without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static ActivityTextWatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTextWatermarkBinding>inflateInternal(inflater, R.layout.activity_text_watermark, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated activity_text_watermark (its tag names the layout). */
    @NonNull
    public static ActivityTextWatermarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated activity_text_watermark with the given component. */
    @NonNull
    @Deprecated
    public static ActivityTextWatermarkBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTextWatermarkBinding) bind(component, view, R.layout.activity_text_watermark);
    }
}
