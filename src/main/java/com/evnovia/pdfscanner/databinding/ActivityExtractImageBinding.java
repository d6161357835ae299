/*
 * Provides typed handles for the activity_extract_image layout through four public final fields: a
 * banner frame, a save-all button, a RecyclerView and a toolbar. Instances come from inflate or
 * bind overloads. The three undeprecated ones add DataBindingUtil's default component and forward
 * to Object-typed variants, which pass the layout id to ViewDataBinding. A subclass sets the
 * fields once through the protected constructor.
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

public abstract class ActivityExtractImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final AppCompatButton btnSaveAll;

  /**
   * The RecyclerView with id pageToImageListView; its adapter and layout manager are set by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView pageToImageListView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views are
   * assigned in parameter order, so a subclass must pass them as banner, btnSaveAll,
   * pageToImageListView, toolbar.
   */
  protected ActivityExtractImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, AppCompatButton btnSaveAll, RecyclerView pageToImageListView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnSaveAll = btnSaveAll;
    this.pageToImageListView = pageToImageListView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityExtractImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, null unless one was set, and keeps the caller's attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityExtractImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_extract_image under root, attaches it only when
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<ActivityExtractImageBinding>inflateInternal(inflater, R.layout.activity_extract_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExtractImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the resulting root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityExtractImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false, so the caller places the returned root, for example through
    // setContentView.
    return ViewDataBinding.<ActivityExtractImageBinding>inflateInternal(inflater, R.layout.activity_extract_image, null, false, component);
  }

  /**
   * Creates no views: view must already be the root of an inflated activity_extract_image layout.
   */
  public static ActivityExtractImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityExtractImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns ViewDataBinding for this layout id, so the result is cast to the
    // concrete type.
    return (ActivityExtractImageBinding)bind(component, view, R.layout.activity_extract_image);
  }
}
