/*
 * Holds the views of the custom_exit_dialog layout for the data binding library: a RelativeLayout
 * container, an alert text view and two buttons. Instances come only from inflate or bind, which
 * pass R.layout.custom_exit_dialog to the library. The library creates the concrete subclass,
 * which casts its mapped views and passes them to the protected constructor. The overloads without
 * a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public abstract class CustomExitDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnExitCancel;

    @NonNull
    public final AppCompatButton btnExitConfirm;

    /**
     * CustomExitDialogBindingImpl fills this with the layout's root view, taken from slot 0 of its
     * mapped bindings array.
     */
    @NonNull
    public final RelativeLayout cslExtDialog;

    @NonNull
    public final AppCompatTextView tvAlert;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the four views
     * are stored unchanged.
     */
    protected CustomExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnExitCancel, AppCompatButton btnExitConfirm,
            RelativeLayout cslExtDialog, AppCompatTextView tvAlert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExitCancel = btnExitCancel;
        this.btnExitConfirm = btnExitConfirm;
        this.cslExtDialog = cslExtDialog;
        this.tvAlert = tvAlert;
    }

    @NonNull
    public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters; the inflated tree joins it only when attachToRoot is
        // true.
        return ViewDataBinding.<CustomExitDialogBinding>inflateInternal(inflater, R.layout.custom_exit_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent, so the result is detached and has no layout parameters from a parent.
        return ViewDataBinding.<CustomExitDialogBinding>inflateInternal(inflater, R.layout.custom_exit_dialog, null, false, component);
    }

    public static CustomExitDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomExitDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library's binding for this layout id is a CustomExitDialogBinding.
        return (CustomExitDialogBinding)bind(component, view, R.layout.custom_exit_dialog);
    }
}
