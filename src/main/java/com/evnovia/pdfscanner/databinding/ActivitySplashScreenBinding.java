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
 * Binding for activity_splash_screen, the app's logo screen; also included (as "splashScreen") by
 * the office and PDF handling screens, which show and hide its root while a file loads.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
    /** The layout binds no view besides its root, so only the base state is passed on. */
    protected ActivitySplashScreenBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Inflates activity_splash_screen with the default component; attachToRoot adds it to root. */
    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_splash_screen with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root,
                attachToRoot, component);
    }

    /** Inflates activity_splash_screen without a parent, with the default component. */
    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_splash_screen without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated activity_splash_screen (its tag names the layout). */
    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated activity_splash_screen with the given component. */
    @NonNull
    @Deprecated
    public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySplashScreenBinding) bind(component, view, R.layout.activity_splash_screen);
    }
}
