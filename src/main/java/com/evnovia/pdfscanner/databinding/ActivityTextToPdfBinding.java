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
 * Binding for activity_text_to_pdf, the text to PDF screen: the editing top bar above the included
 * editor panel (content_text_to_pdf).
 */
public abstract class ActivityTextToPdfBinding extends ViewDataBinding {
    /** The included editor panel (rich-text editor, style strip, progress). */
    @NonNull
    public final ContentTextToPdfBinding content;

    /** The included top bar (back arrow, title, save). */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Takes the views in field order; ActivityTextToPdfBindingImpl fills them from the slots its
     * mapBindings call fills, so a change here must be made there too.
     */
    protected ActivityTextToPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ContentTextToPdfBinding content, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.toolbar = toolbar;
    }

    /** Inflates activity_text_to_pdf with the default component; attachToRoot adds it to root. */
    @NonNull
    public static ActivityTextToPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_text_to_pdf with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static ActivityTextToPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTextToPdfBinding>inflateInternal(inflater, R.layout.activity_text_to_pdf, root,
                attachToRoot, component);
    }

    /** Inflates activity_text_to_pdf without a parent, with the default component. */
    @NonNull
    public static ActivityTextToPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_text_to_pdf without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static ActivityTextToPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTextToPdfBinding>inflateInternal(inflater, R.layout.activity_text_to_pdf, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated activity_text_to_pdf (its tag names the layout). */
    @NonNull
    public static ActivityTextToPdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated activity_text_to_pdf with the given component. */
    @NonNull
    @Deprecated
    public static ActivityTextToPdfBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTextToPdfBinding) bind(component, view, R.layout.activity_text_to_pdf);
    }
}
