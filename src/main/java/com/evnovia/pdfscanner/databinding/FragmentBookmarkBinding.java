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
 * Binding for fragment_bookmark: the refreshable list of bookmarked files with its empty and
 * loading views.
 */
public abstract class FragmentBookmarkBinding extends ViewDataBinding {
    /** Shown until the first list is ready. */
    @NonNull
    public final ProgressBar loadingBar;

    /** The list of bookmarked files. */
    @NonNull
    public final RecyclerView mainRecycleView;

    /** Pull to reload the bookmarks. */
    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    /** Shown when there is no bookmark. */
    @NonNull
    public final LinearLayout toDoEmptyView;

    /**
     * Takes the views in field order; FragmentBookmarkBindingImpl fills them from the slots its
     * mapBindings call fills, so a change here must be made there too.
     */
    protected FragmentBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar loadingBar, RecyclerView mainRecycleView, SwipeRefreshLayout swiperefresh,
            LinearLayout toDoEmptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loadingBar;
        this.mainRecycleView = mainRecycleView;
        this.swiperefresh = swiperefresh;
        this.toDoEmptyView = toDoEmptyView;
    }

    /** Inflates fragment_bookmark with the default component; attachToRoot adds it to root. */
    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_bookmark with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBookmarkBinding>inflateInternal(inflater, R.layout.fragment_bookmark, root,
                attachToRoot, component);
    }

    /** Inflates fragment_bookmark without a parent, with the default component. */
    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_bookmark without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBookmarkBinding>inflateInternal(inflater, R.layout.fragment_bookmark, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated fragment_bookmark (its tag names the layout). */
    @NonNull
    public static FragmentBookmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated fragment_bookmark with the given component. */
    @NonNull
    @Deprecated
    public static FragmentBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBookmarkBinding) bind(component, view, R.layout.fragment_bookmark);
    }
}
