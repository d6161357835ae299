package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnovia.pdfscanner.R;

/**
 * Binding for fragment_all_file_pdf, a refreshable list of files of one type (used by the convert
 * source lists) with its empty and loading views.
 */
public abstract class FragmentAllFilePdfBinding extends ViewDataBinding {
    /** Shown until the first list is ready. */
    @NonNull
    public final ProgressBar loadingBar;

    /** The list of files of the fragment's type. */
    @NonNull
    public final RecyclerView rcvFile;

    /** Pull to reload the files. */
    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    /** Shown when there is no file. */
    @NonNull
    public final LinearLayout toDoEmptyView;

    /**
     * Takes the views in field order; FragmentAllFilePdfBindingImpl fills them from the slots its
     * mapBindings call fills, so a change here must be made there too.
     */
    protected FragmentAllFilePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar loadingBar, RecyclerView rcvFile, SwipeRefreshLayout swiperefresh,
            LinearLayout toDoEmptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loadingBar;
        this.rcvFile = rcvFile;
        this.swiperefresh = swiperefresh;
        this.toDoEmptyView = toDoEmptyView;
    }

    /** Inflates fragment_all_file_pdf with the default component; attachToRoot adds it to root. */
    @NonNull
    public static FragmentAllFilePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_all_file_pdf with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static FragmentAllFilePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAllFilePdfBinding>inflateInternal(inflater, R.layout.fragment_all_file_pdf, root,
                attachToRoot, component);
    }

    /** Inflates fragment_all_file_pdf without a parent, with the default component. */
    @NonNull
    public static FragmentAllFilePdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_all_file_pdf without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static FragmentAllFilePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAllFilePdfBinding>inflateInternal(inflater, R.layout.fragment_all_file_pdf, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated fragment_all_file_pdf (its tag names the layout). */
    @NonNull
    public static FragmentAllFilePdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated fragment_all_file_pdf with the given component. */
    @NonNull
    @Deprecated
    public static FragmentAllFilePdfBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAllFilePdfBinding) bind(component, view, R.layout.fragment_all_file_pdf);
    }
}
