/*
 * Gives typed access to four views of the activity_image_viewer layout through an abstract
 * data-binding class whose subclass supplies them. The static inflate and bind methods pass the
 * layout resource to ViewDataBinding, using DataBindingUtil's default component unless the caller
 * gives one, and cast the binding it returns to this type.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

public abstract class ActivityImageViewerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final AppCompatButton btnShareAll;

    @NonNull
    public final RecyclerView rcvImage;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The fields are final and set once here from views that the subclass has already located;
     * _localFieldCount goes to the base class for change tracking.
     */
    protected ActivityImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout banner, AppCompatButton btnShareAll, RecyclerView rcvImage, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnShareAll = btnShareAll;
        this.rcvImage = rcvImage;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false leaves adding it to the
        // caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_image_viewer and returns the binding that
        // ViewDataBinding creates for that layout.
        return ViewDataBinding.<ActivityImageViewerBinding>inflateInternal(inflater, R.layout.activity_image_viewer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false give an unattached view without parent layout parameters.
        return ViewDataBinding.<ActivityImageViewerBinding>inflateInternal(inflater, R.layout.activity_image_viewer, null, false, component);
    }

    public static ActivityImageViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, which is cast to this class for typed field
        // access.
        return (ActivityImageViewerBinding)bind(component, view, R.layout.activity_image_viewer);
    }
}
