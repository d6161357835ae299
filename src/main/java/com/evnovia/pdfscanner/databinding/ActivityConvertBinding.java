/*
 * Gives typed access to the views of the activity_convert layout: a toolbar, a list of files to
 * convert, an empty-state container, settings and add-file animation views, and a banner frame.
 * Every inflate and bind factory passes this layout's id to ViewDataBinding, which creates the
 * binding and calls the protected constructor with the mapped views.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evnovia.pdfscanner.R;

public abstract class ActivityConvertBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final LottieAnimationView btnAddFile;

  @NonNull
  public final LottieAnimationView btnSettings;

  @NonNull
  public final RecyclerView rcvFileConvert;

  @NonNull
  public final LinearLayout toDoEmptyView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already cast from the mapped array, and the subclass passes 0 for
   * _localFieldCount because nothing in this layout is observed.
   */
  protected ActivityConvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, LottieAnimationView btnAddFile, LottieAnimationView btnSettings,
      RecyclerView rcvFileConvert, LinearLayout toDoEmptyView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnAddFile = btnAddFile;
    this.btnSettings = btnSettings;
    this.rcvFileConvert = rcvFileConvert;
    this.toDoEmptyView = toDoEmptyView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component, while the others pass
   * DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConvertBinding>inflateInternal(inflater, R.layout.activity_convert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller attaches getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConvertBinding>inflateInternal(inflater, R.layout.activity_convert, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from activity_convert, since the lookup is keyed by
   * that layout id.
   */
  @NonNull
  public static ActivityConvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConvertBinding)bind(component, view, R.layout.activity_convert);
  }
}
