package com.evnovia.pdfscanner.utility;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

/**
 * Static binding adapters the layouts' expressions call. The generated bindings of the home feature
 * buttons and the tool buttons (LayoutButtonHomeFeatureBindingImpl, LayoutButtonToolsBindingImpl)
 * call them from executeBindings.
 */
public class BindingAdapters {
    /**
     * Shows the bound drawable in the button's icon. A null drawable clears the icon, so a button
     * whose image variable is unset shows nothing rather than a stale picture.
     */
    @BindingAdapter("loadImage")
    public static void loadImage(AppCompatImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
