/*
 * Exposes the password-protect layout's banner, save button, PDF viewer, toolbar and page-count
 * label as final fields. The static inflate overloads build the view tree from
 * R.layout.activity_password_protect, and the bind overloads wrap an existing tree. Either way,
 * ViewDataBinding does the work with the default DataBindingComponent unless a component is
 * supplied.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityPasswordProtectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final AppCompatButton cvSave;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountPage;

  /**
   * Stores the views exactly as given, and passes the observed-field count on to ViewDataBinding.
   */
  protected ActivityPasswordProtectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout banner, AppCompatButton cvSave, PDFView pdfView,
      Toolbar toolbar, TextView tvCountPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cvSave = cvSave;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
    this.tvCountPage = tvCountPage;
  }

  @NonNull
  public static ActivityPasswordProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPasswordProtectBinding>inflateInternal(inflater, R.layout.activity_password_protect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached from any view group.
    return ViewDataBinding.<ActivityPasswordProtectBinding>inflateInternal(inflater, R.layout.activity_password_protect, null, false, component);
  }

  @NonNull
  public static ActivityPasswordProtectBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordProtectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general ViewDataBinding returned by bind. The view must come from
    // R.layout.activity_password_protect.
    return (ActivityPasswordProtectBinding)bind(component, view, R.layout.activity_password_protect);
  }
}
