/*
 * Abstract data-binding base for the item_draw_color layout, exposing its MaterialCardView as
 * drawColorWrapper. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass the layout id to ViewDataBinding's
 * inflateInternal or bind, which create the concrete subclass, so the result is cast back to this
 * type.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemDrawColorBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView drawColorWrapper;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * card arrives already found by the subclass.
     */
    protected ItemDrawColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView drawColorWrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawColorWrapper = drawColorWrapper;
    }

    @NonNull
    public static ItemDrawColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDrawColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal handles attaching to root itself when attachToRoot is true, so this
        // class makes no addView call of its own.
        return ViewDataBinding.<ItemDrawColorBinding>inflateInternal(inflater, R.layout.item_draw_color, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDrawColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDrawColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDrawColorBinding>inflateInternal(inflater, R.layout.item_draw_color, null, false, component);
    }

    @NonNull
    public static ItemDrawColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDrawColorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_draw_color, because bind
        // chooses the binding by the given layout id.
        return (ItemDrawColorBinding)bind(component, view, R.layout.item_draw_color);
    }
}
