package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

/**
 * Binding for activity_text_watermark, the text watermark screen: a toolbar, the file name, the
 * watermark text field and the button that writes the copy.
 */
public abstract class ActivityTextWatermarkBinding extends ViewDataBinding {
    /** Writes the watermarked copy; disabled while it is written. */
    @NonNull
    public final AppCompatButton btnAddWatermark;

    /** The watermark text to write. */
    @NonNull
    public final AppCompatEditText etWatermarkText;

    /** The screen's toolbar; its navigation icon goes back. */
    @NonNull
    public final Toolbar toolbar;

    /** The name of the PDF being watermarked. */
    @NonNull
    public final TextView tvFileName;

    /**
     * Takes the views in field order; ActivityTextWatermarkBindingImpl fills them from the slots
     * its mapBindings call fills, so a change here must be made there too.
     */
    protected ActivityTextWatermarkBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnAddWatermark,
            AppCompatEditText etWatermarkText, Toolbar toolbar, TextView tvFileName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddWatermark = btnAddWatermark;
        this.etWatermarkText = etWatermarkText;
        this.toolbar = toolbar;
        this.tvFileName = tvFileName;
    }

    /** Inflates activity_text_watermark with the default component; attachToRoot adds it to root. */
    @NonNull
    public static ActivityTextWatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_text_watermark with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static ActivityTextWatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTextWatermarkBinding>inflateInternal(inflater, R.layout.activity_text_watermark, root,
                attachToRoot, component);
    }

    /** Inflates activity_text_watermark without a parent, with the default component. */
    @NonNull
    public static ActivityTextWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_text_watermark without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static ActivityTextWatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTextWatermarkBinding>inflateInternal(inflater, R.layout.activity_text_watermark, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated activity_text_watermark (its tag names the layout). */
    @NonNull
    public static ActivityTextWatermarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated activity_text_watermark with the given component. */
    @NonNull
    @Deprecated
    public static ActivityTextWatermarkBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTextWatermarkBinding) bind(component, view, R.layout.activity_text_watermark);
    }
}
