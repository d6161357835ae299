package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

/**
 * Binding for toolbar, the editing screens' own top bar (back arrow, title, save action), included
 * by the captured images, filter, merge, photo editor and ID card screens.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    /** The save action; hidden by the screens that do not save. */
    @NonNull
    public final AppCompatButton btnSave;

    /** The back arrow. */
    @NonNull
    public final AppCompatImageView imgIconBack;

    /** The screen title. */
    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * Takes the views in field order; ToolbarBindingImpl fills them from the slots its mapBindings
     * call fills, so a change here must be made there too.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnSave, AppCompatImageView imgIconBack,
            AppCompatTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.imgIconBack = imgIconBack;
        this.toolbarTitle = toolbarTitle;
    }

    /** Inflates toolbar with the default component; attachToRoot adds it to root. */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates toolbar with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root,
                attachToRoot, component);
    }

    /** Inflates toolbar without a parent, with the default component. */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates toolbar without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated toolbar (its tag names the layout). */
    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated toolbar with the given component. */
    @NonNull
    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolbarBinding) bind(component, view, R.layout.toolbar);
    }
}
