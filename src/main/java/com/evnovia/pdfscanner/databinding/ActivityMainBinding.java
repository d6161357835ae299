package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for activity_main, the PDF viewer screen. Each field is set once from the slots of
 * ActivityMainBindingImpl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /** Print, sign, share, full screen and delete actions. */
    @NonNull
    public final BottomNavigationView bottomNavigation;

    /** Picks the file for conversion (convert mode). */
    @NonNull
    public final Button btnSelectConvert;

    /** Opens the edit-PDF sheet. */
    @NonNull
    public final FloatingActionButton fabEdit;

    /** Shows the pages of the opened PDF. */
    @NonNull
    public final PDFView pdfView;

    /** Shown while the document loads. */
    @NonNull
    public final ProgressBar progressBar;

    /** The viewer's toolbar; holds the bookmark/settings menu and the file title. */
    @NonNull
    public final Toolbar toolbar;

    /** The "page / pages" counter over the pages. */
    @NonNull
    public final TextView tvCountPage;

    /**
     * Takes the views in field order; ActivityMainBindingImpl fills them from the slots its
     * mapBindings call fills, so a change here must be made there too.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, Button btnSelectConvert,
            FloatingActionButton fabEdit, PDFView pdfView, ProgressBar progressBar, Toolbar toolbar,
            TextView tvCountPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.btnSelectConvert = btnSelectConvert;
        this.fabEdit = fabEdit;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvCountPage = tvCountPage;
    }

    /** Inflates activity_main with the default component; attachToRoot adds it to root. */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_main with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root,
                attachToRoot, component);
    }

    /** Inflates activity_main without a parent, with the default component. */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_main without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated activity_main (its tag names the layout). */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated activity_main with the given component. */
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
