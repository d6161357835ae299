package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

/**
 * Binding for activity_web_view, the web page to PDF screen: the editing top bar, the address bar,
 * a progress line and the WebView.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
    /** The address bar; its Go action loads the page. */
    @NonNull
    public final AppCompatEditText edtUrl;

    /** Loading progress of the page (0-100). */
    @NonNull
    public final ProgressBar progressBar;

    /** The included top bar (back arrow, title, save). */
    @NonNull
    public final ToolbarBinding toolbar;

    /** Shows the page being browsed. */
    @NonNull
    public final WebView webView;

    /**
     * Takes the views in field order; ActivityWebViewBindingImpl fills them from the slots its
     * mapBindings call fills, so a change here must be made there too.
     */
    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText edtUrl, ProgressBar progressBar, ToolbarBinding toolbar,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtUrl = edtUrl;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /** Inflates activity_web_view with the default component; attachToRoot adds it to root. */
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_web_view with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root,
                attachToRoot, component);
    }

    /** Inflates activity_web_view without a parent, with the default component. */
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates activity_web_view without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated activity_web_view (its tag names the layout). */
    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated activity_web_view with the given component. */
    @NonNull
    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebViewBinding) bind(component, view, R.layout.activity_web_view);
    }
}
