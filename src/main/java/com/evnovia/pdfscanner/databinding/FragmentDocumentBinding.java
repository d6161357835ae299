package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnovia.pdfscanner.R;

/**
 * Binding for fragment_document: the home toolbar, the file count and the refreshable list of all
 * documents, with the panel that asks for storage access.
 */
public abstract class FragmentDocumentBinding extends ViewDataBinding {
    /** Asks for storage access. */
    @NonNull
    public final AppCompatButton btnGrantPermission;

    /** Panel shown while storage access is missing. */
    @NonNull
    public final LinearLayoutCompat frameRequiredPermission;

    /** The list of documents. */
    @NonNull
    public final RecyclerView rcvFile;

    /** Pull to reload the files. */
    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    /** Shown when there is no document. */
    @NonNull
    public final LinearLayout toDoEmptyView;

    /** The included home toolbar (its search button opens the search). */
    @NonNull
    public final LayoutToolbarHomeBinding toolbar;

    /** The "All files (n)" count. */
    @NonNull
    public final TextView tvTotalFile;

    /**
     * Takes the views in field order; FragmentDocumentBindingImpl fills them from the slots its
     * mapBindings call fills, so a change here must be made there too.
     */
    protected FragmentDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnGrantPermission, LinearLayoutCompat frameRequiredPermission,
            RecyclerView rcvFile, SwipeRefreshLayout swiperefresh, LinearLayout toDoEmptyView,
            LayoutToolbarHomeBinding toolbar, TextView tvTotalFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGrantPermission = btnGrantPermission;
        this.frameRequiredPermission = frameRequiredPermission;
        this.rcvFile = rcvFile;
        this.swiperefresh = swiperefresh;
        this.toDoEmptyView = toDoEmptyView;
        this.toolbar = toolbar;
        this.tvTotalFile = tvTotalFile;
    }

    /** Inflates fragment_document with the default component; attachToRoot adds it to root. */
    @NonNull
    public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_document with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDocumentBinding>inflateInternal(inflater, R.layout.fragment_document, root,
                attachToRoot, component);
    }

    /** Inflates fragment_document without a parent, with the default component. */
    @NonNull
    public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_document without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDocumentBinding>inflateInternal(inflater, R.layout.fragment_document, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated fragment_document (its tag names the layout). */
    @NonNull
    public static FragmentDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated fragment_document with the given component. */
    @NonNull
    @Deprecated
    public static FragmentDocumentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDocumentBinding) bind(component, view, R.layout.fragment_document);
    }
}
