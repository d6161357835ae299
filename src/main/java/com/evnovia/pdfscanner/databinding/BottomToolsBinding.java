/*
 * Holds typed references to the views of the bottom_tools layout: four image views and one text
 * view, set once by the constructor and never reassigned. Callers get an instance from inflate or
 * bind, which pass the layout id to the data binding library. The library creates the concrete
 * subclass for that layout, and that subclass passes the five views to the constructor. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones, so every path ends in inflateInternal or bind with
 * R.layout.bottom_tools.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public abstract class BottomToolsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icDone;

    @NonNull
    public final AppCompatImageView icRedo;

    @NonNull
    public final AppCompatImageView icRemoveAll;

    @NonNull
    public final AppCompatImageView icUndo;

    @NonNull
    public final AppCompatTextView tvWidgetName;

    /**
     * The base constructor takes the binding component, the root view and the number of observable
     * fields it must track; the five view arguments are stored as given.
     */
    protected BottomToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icDone, AppCompatImageView icRedo, AppCompatImageView icRemoveAll,
            AppCompatImageView icUndo, AppCompatTextView tvWidgetName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icDone = icDone;
        this.icRedo = icRedo;
        this.icRemoveAll = icRemoveAll;
        this.icUndo = icUndo;
        this.tvWidgetName = tvWidgetName;
    }

    @NonNull
    public static BottomToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root still supplies layout parameters for
        // the inflated tree, but the tree is not added to it.
        return ViewDataBinding.<BottomToolsBinding>inflateInternal(inflater, R.layout.bottom_tools, root, attachToRoot, component);
    }

    @NonNull
    public static BottomToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the inflated root gets no layout parameters from a parent and
        // stays detached.
        return ViewDataBinding.<BottomToolsBinding>inflateInternal(inflater, R.layout.bottom_tools, null, false, component);
    }

    public static BottomToolsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomToolsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library's binding for this layout id is a BottomToolsBinding.
        return (BottomToolsBinding)bind(component, view, R.layout.bottom_tools);
    }
}
