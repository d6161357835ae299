package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

/**
 * Binding for search_activity, shared by the document search and the convert file search: a
 * toolbar above the container that hosts the fragment.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
    /** Container the search fragment is placed in. */
    @NonNull
    public final FrameLayout contentMain;

    /** The screen's toolbar (navigation icon goes back; also the support action bar). */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the views in field order; SearchActivityBindingImpl fills them from the slots its
     * mapBindings call fills, so a change here must be made there too.
     */
    protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentMain, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentMain = contentMain;
        this.toolbar = toolbar;
    }

    /** Inflates search_activity with the default component; attachToRoot adds it to root. */
    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates search_activity with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root,
                attachToRoot, component);
    }

    /** Inflates search_activity without a parent, with the default component. */
    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates search_activity without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated search_activity (its tag names the layout). */
    @NonNull
    public static SearchActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated search_activity with the given component. */
    @NonNull
    @Deprecated
    public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchActivityBinding) bind(component, view, R.layout.search_activity);
    }
}
