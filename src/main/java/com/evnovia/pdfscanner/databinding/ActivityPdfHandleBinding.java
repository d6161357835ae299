/*
 * Holds the PDF-handling layout's views as final fields, including the included splash screen as a
 * nested ActivitySplashScreenBinding rather than a plain view. The static inflate overloads create
 * the tree from R.layout.activity_pdf_handle, and the bind overloads wrap an existing one.
 * ViewDataBinding does the inflation and binding, using the default DataBindingComponent unless
 * one is passed in.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class ActivityPdfHandleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is a child binding for the included splash layout, so its views are reached through it.
   */
  @NonNull
  public final ActivitySplashScreenBinding splashScreen;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountPage;

  /**
   * _localFieldCount goes to ViewDataBinding, and the views and nested binding are stored as
   * given.
   */
  protected ActivityPdfHandleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, BottomNavigationView bottomNavigation, FloatingActionButton fabEdit,
      PDFView pdfView, ProgressBar progressBar, ActivitySplashScreenBinding splashScreen,
      Toolbar toolbar, TextView tvCountPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottomNavigation = bottomNavigation;
    this.fabEdit = fabEdit;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.splashScreen = splashScreen;
    this.toolbar = toolbar;
    this.tvCountPage = tvCountPage;
  }

  @NonNull
  public static ActivityPdfHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPdfHandleBinding>inflateInternal(inflater, R.layout.activity_pdf_handle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a tree not attached to any view group.
    return ViewDataBinding.<ActivityPdfHandleBinding>inflateInternal(inflater, R.layout.activity_pdf_handle, null, false, component);
  }

  @NonNull
  public static ActivityPdfHandleBinding bind(@NonNull View view) {
    // Wraps an already inflated tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfHandleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result. The view must come from
    // R.layout.activity_pdf_handle.
    return (ActivityPdfHandleBinding)bind(component, view, R.layout.activity_pdf_handle);
  }
}
