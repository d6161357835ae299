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
 * Binding for share_fragment, the photo editor's share panel.
 */
public abstract class ShareFragmentBinding extends ViewDataBinding {
    /** The layout binds no view besides its root, so only the base state is passed on. */
    protected ShareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Inflates share_fragment with the default component; attachToRoot adds it to root. */
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates share_fragment with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShareFragmentBinding>inflateInternal(inflater, R.layout.share_fragment, root,
                attachToRoot, component);
    }

    /** Inflates share_fragment without a parent, with the default component. */
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates share_fragment without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ShareFragmentBinding>inflateInternal(inflater, R.layout.share_fragment, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated share_fragment (its tag names the layout). */
    @NonNull
    public static ShareFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated share_fragment with the given component. */
    @NonNull
    @Deprecated
    public static ShareFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShareFragmentBinding) bind(component, view, R.layout.share_fragment);
    }
}
