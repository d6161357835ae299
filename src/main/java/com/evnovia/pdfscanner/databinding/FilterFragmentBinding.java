package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

/**
 * Binding for filter_fragment, the photo editor's filter panel: the strip of filter previews above
 * the shared tool bar (bottom_tools).
 */
public abstract class FilterFragmentBinding extends ViewDataBinding {
    /** The strip of filters, each previewed on the photo. */
    @NonNull
    public final RecyclerView rcvFilter;

    /** The included tool bar (name, remove all, done). */
    @NonNull
    public final BottomToolsBinding tools;

    /**
     * Takes the views in field order; FilterFragmentBindingImpl fills them from the slots its
     * mapBindings call fills, so a change here must be made there too.
     */
    protected FilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rcvFilter, BottomToolsBinding tools) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvFilter = rcvFilter;
        this.tools = tools;
    }

    /** Inflates filter_fragment with the default component; attachToRoot adds it to root. */
    @NonNull
    public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates filter_fragment with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FilterFragmentBinding>inflateInternal(inflater, R.layout.filter_fragment, root,
                attachToRoot, component);
    }

    /** Inflates filter_fragment without a parent, with the default component. */
    @NonNull
    public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates filter_fragment without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FilterFragmentBinding>inflateInternal(inflater, R.layout.filter_fragment, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated filter_fragment (its tag names the layout). */
    @NonNull
    public static FilterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated filter_fragment with the given component. */
    @NonNull
    @Deprecated
    public static FilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FilterFragmentBinding) bind(component, view, R.layout.filter_fragment);
    }
}
