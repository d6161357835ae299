package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

/**
 * Binding for add_text_dialog, the photo editor's add-text dialog: a text field above its cancel
 * and done buttons.
 */
public abstract class AddTextDialogBinding extends ViewDataBinding {
    /** Closes the dialog without adding. */
    @NonNull
    public final AppCompatButton btnCancelText;

    /** Adds the typed text and closes the dialog. */
    @NonNull
    public final AppCompatButton btnDoneText;

    /** The text to add to the photo. */
    @NonNull
    public final AppCompatEditText edtAddText;

    /**
     * Takes the views in field order; AddTextDialogBindingImpl fills them from the slots its
     * mapBindings call fills, so a change here must be made there too.
     */
    protected AddTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnCancelText, AppCompatButton btnDoneText,
            AppCompatEditText edtAddText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelText = btnCancelText;
        this.btnDoneText = btnDoneText;
        this.edtAddText = edtAddText;
    }

    /** Inflates add_text_dialog with the default component; attachToRoot adds it to root. */
    @NonNull
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates add_text_dialog with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddTextDialogBinding>inflateInternal(inflater, R.layout.add_text_dialog, root,
                attachToRoot, component);
    }

    /** Inflates add_text_dialog without a parent, with the default component. */
    @NonNull
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates add_text_dialog without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AddTextDialogBinding>inflateInternal(inflater, R.layout.add_text_dialog, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated add_text_dialog (its tag names the layout). */
    @NonNull
    public static AddTextDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated add_text_dialog with the given component. */
    @NonNull
    @Deprecated
    public static AddTextDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (AddTextDialogBinding) bind(component, view, R.layout.add_text_dialog);
    }
}
