/*
 * Abstract data-binding base for item_font, exposing a MaterialCardView wrapper and the
 * AppCompatTextView inside it. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated ones. Those give the item_font layout id to
 * ViewDataBinding's inflateInternal or bind and cast the result. The concrete subclass created
 * there fills the two fields through this constructor.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemFontBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView fontWrapper;

    @NonNull
    public final AppCompatTextView tvFont;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; both
     * views arrive already looked up.
     */
    protected ItemFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView fontWrapper, AppCompatTextView tvFont) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontWrapper = fontWrapper;
        this.tvFont = tvFont;
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal attaches to root itself when attachToRoot is true, so this class makes
        // no addView call of its own.
        return ViewDataBinding.<ItemFontBinding>inflateInternal(inflater, R.layout.item_font, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemFontBinding>inflateInternal(inflater, R.layout.item_font, null, false, component);
    }

    @NonNull
    public static ItemFontBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFontBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_font, because bind picks the
        // binding class by that layout id.
        return (ItemFontBinding)bind(component, view, R.layout.item_font);
    }
}
