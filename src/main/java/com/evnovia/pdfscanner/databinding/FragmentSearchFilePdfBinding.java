package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnovia.pdfscanner.R;

/**
 * Binding for fragment_search_file_pdf, the search screen's list: a search field above a
 * refreshable file list with its empty and loading views.
 */
public abstract class FragmentSearchFilePdfBinding extends ViewDataBinding {
    /** The search field; its text filters the list. */
    @NonNull
    public final AppCompatEditText etSearch;

    /** Clears the search field; shown while it holds text. */
    @NonNull
    public final AppCompatImageView ivSearchIcon;

    /** Shown until the first list is ready. */
    @NonNull
    public final ProgressBar loadingBar;

    /** The list of matching files. */
    @NonNull
    public final RecyclerView rcvFile;

    /** Pull to reload the files. */
    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    /** Shown when no file matches. */
    @NonNull
    public final LinearLayout toDoEmptyView;

    /**
     * Takes the views in field order; FragmentSearchFilePdfBindingImpl fills them from the slots
     * its mapBindings call fills, so a change here must be made there too.
     */
    protected FragmentSearchFilePdfBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatEditText etSearch, AppCompatImageView ivSearchIcon,
            ProgressBar loadingBar, RecyclerView rcvFile, SwipeRefreshLayout swiperefresh,
            LinearLayout toDoEmptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.loadingBar = loadingBar;
        this.rcvFile = rcvFile;
        this.swiperefresh = swiperefresh;
        this.toDoEmptyView = toDoEmptyView;
    }

    /** Inflates fragment_search_file_pdf with the default component; attachToRoot adds it to root. */
    @NonNull
    public static FragmentSearchFilePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_search_file_pdf with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static FragmentSearchFilePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchFilePdfBinding>inflateInternal(inflater, R.layout.fragment_search_file_pdf, root,
                attachToRoot, component);
    }

    /** Inflates fragment_search_file_pdf without a parent, with the default component. */
    @NonNull
    public static FragmentSearchFilePdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_search_file_pdf without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static FragmentSearchFilePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchFilePdfBinding>inflateInternal(inflater, R.layout.fragment_search_file_pdf, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated fragment_search_file_pdf (its tag names the layout). */
    @NonNull
    public static FragmentSearchFilePdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated fragment_search_file_pdf with the given component. */
    @NonNull
    @Deprecated
    public static FragmentSearchFilePdfBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchFilePdfBinding) bind(component, view, R.layout.fragment_search_file_pdf);
    }
}
