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
 * Binding for fragment_setting, the settings tab.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    /** The layout binds no view besides its root, so only the base state is passed on. */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Inflates fragment_setting with the default component; attachToRoot adds it to root. */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_setting with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root,
                attachToRoot, component);
    }

    /** Inflates fragment_setting without a parent, with the default component. */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_setting without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated fragment_setting (its tag names the layout). */
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated fragment_setting with the given component. */
    @NonNull
    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingBinding) bind(component, view, R.layout.fragment_setting);
    }
}
