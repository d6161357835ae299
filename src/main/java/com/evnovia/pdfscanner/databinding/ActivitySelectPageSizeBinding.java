package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

/**
 * Binding for activity_select_page_size: a toolbar above the grid of page sizes.
 */
public abstract class ActivitySelectPageSizeBinding extends ViewDataBinding {
    /** The grid of page sizes to choose from. */
    @NonNull
    public final RecyclerView rcvPageSize;

    /** The screen's toolbar; its navigation icon goes back. */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the views in field order; ActivitySelectPageSizeBindingImpl fills them from the slots
     * its mapBindings call fills, so a change here must be made there too.
     */
    protected ActivitySelectPageSizeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rcvPageSize, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvPageSize = rcvPageSize;
        this.toolbar = toolbar;
    }

    /** Inflates activity_select_page_size with the default component; attachToRoot adds it to root. */
    @NonNull
    public static ActivitySelectPageSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_select_page_size with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static ActivitySelectPageSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectPageSizeBinding>inflateInternal(inflater, R.layout.activity_select_page_size, root,
                attachToRoot, component);
    }

    /** Inflates activity_select_page_size without a parent, with the default component. */
    @NonNull
    public static ActivitySelectPageSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_select_page_size without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static ActivitySelectPageSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectPageSizeBinding>inflateInternal(inflater, R.layout.activity_select_page_size, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated activity_select_page_size (its tag names the layout). */
    @NonNull
    public static ActivitySelectPageSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated activity_select_page_size with the given component. */
    @NonNull
    @Deprecated
    public static ActivitySelectPageSizeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectPageSizeBinding) bind(component, view, R.layout.activity_select_page_size);
    }
}
