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
 * Binding for recycler_native_ad_item, the frame a native ad of a list is shown in.
 */
public abstract class RecyclerNativeAdItemBinding extends ViewDataBinding {
    /** The layout binds no view besides its root, so only the base state is passed on. */
    protected RecyclerNativeAdItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Inflates recycler_native_ad_item with the default component; attachToRoot adds it to root. */
    @NonNull
    public static RecyclerNativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates recycler_native_ad_item with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static RecyclerNativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerNativeAdItemBinding>inflateInternal(inflater, R.layout.recycler_native_ad_item, root,
                attachToRoot, component);
    }

    /** Inflates recycler_native_ad_item without a parent, with the default component. */
    @NonNull
    public static RecyclerNativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates recycler_native_ad_item without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static RecyclerNativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RecyclerNativeAdItemBinding>inflateInternal(inflater, R.layout.recycler_native_ad_item, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated recycler_native_ad_item (its tag names the layout). */
    @NonNull
    public static RecyclerNativeAdItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated recycler_native_ad_item with the given component. */
    @NonNull
    @Deprecated
    public static RecyclerNativeAdItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerNativeAdItemBinding) bind(component, view, R.layout.recycler_native_ad_item);
    }
}
