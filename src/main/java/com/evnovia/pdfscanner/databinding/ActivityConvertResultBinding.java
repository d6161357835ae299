/*
 * Gives typed access to the views of the activity_convert_result layout through nine public final
 * fields: a banner frame, four conversion buttons, the open-file and share rows, the toolbar and
 * the file name text. Callers get an instance from an inflate or bind overload. Each of the three
 * undeprecated overloads adds DataBindingUtil's default component and forwards to its Object-typed
 * twin, which passes the layout id to ViewDataBinding. ActivityConvertResultBindingImpl fills
 * every field once through the protected constructor, and the fields are never reassigned.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public abstract class ActivityConvertResultBinding extends ViewDataBinding {
  /**
   * ActivityConvertResultBindingImpl fills this from bindings[10], the slot its id table gives to
   * R.id.banner.
   */
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final AppCompatButton cvDocxToPdf;

  @NonNull
  public final AppCompatButton cvExcelToPdf;

  @NonNull
  public final AppCompatButton cvPdfToDocx;

  @NonNull
  public final AppCompatButton cvPptToPdf;

  @NonNull
  public final LinearLayoutCompat lytOpenFile;

  @NonNull
  public final LinearLayoutCompat lytShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFileName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * ActivityConvertResultBindingImpl passes 0. The views arrive already cast from its binding
   * array and must come in this parameter order.
   */
  protected ActivityConvertResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, AppCompatButton cvDocxToPdf, AppCompatButton cvExcelToPdf,
      AppCompatButton cvPdfToDocx, AppCompatButton cvPptToPdf, LinearLayoutCompat lytOpenFile,
      LinearLayoutCompat lytShare, Toolbar toolbar, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cvDocxToPdf = cvDocxToPdf;
    this.cvExcelToPdf = cvExcelToPdf;
    this.cvPdfToDocx = cvPdfToDocx;
    this.cvPptToPdf = cvPptToPdf;
    this.lytOpenFile = lytOpenFile;
    this.lytShare = lytShare;
    this.toolbar = toolbar;
    this.tvFileName = tvFileName;
  }

  @NonNull
  public static ActivityConvertResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityConvertResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_convert_result under root, attaching it only when
    // attachToRoot is true, and returns the binding created for that view tree.
    return ViewDataBinding.<ActivityConvertResultBinding>inflateInternal(inflater, R.layout.activity_convert_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConvertResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityConvertResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give back a root that no parent holds; the caller adds it, for
    // example through setContentView.
    return ViewDataBinding.<ActivityConvertResultBinding>inflateInternal(inflater, R.layout.activity_convert_result, null, false, component);
  }

  /**
   * Creates no views: view must already be the root of an inflated activity_convert_result layout.
   */
  public static ActivityConvertResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityConvertResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id and returns the base
    // ViewDataBinding type, so the cast narrows it.
    return (ActivityConvertResultBinding)bind(component, view, R.layout.activity_convert_result);
  }
}
