/*
 * Exposes the views of the activity_converted layout as eleven public final fields. They are a
 * banner frame, a BlurView, two buttons, a card frame, two images, the path and file name texts, a
 * toolbar and a status text. Instances come from an inflate or bind overload. The three
 * undeprecated overloads supply DataBindingUtil's default component and forward to Object-typed
 * variants, which give ViewDataBinding the layout id. ActivityConvertedBindingImpl sets every
 * field once through the protected constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.google.android.material.card.MaterialCardView;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityConvertedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  /**
   * The BlurView type comes from the eightbitlab blurview library. The Impl fills this field from
   * slot 6, the slot it maps to R.id.blurView.
   */
  @NonNull
  public final BlurView blurView;

  /**
   * Holds the view with id R.id.bnt_share, taken from slot 11 in the Impl.
   */
  @NonNull
  public final AppCompatButton bntShare;

  @NonNull
  public final AppCompatButton btnOpenWith;

  @NonNull
  public final MaterialCardView cdFrame;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final AppCompatImageView imgPreview;

  /**
   * A TextView, the view with id path, filled from slot 8.
   */
  @NonNull
  public final TextView path;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Fields are assigned in parameter order. Several parameters share a type: two AppCompatButtons,
   * two AppCompatImageViews and two TextViews. A swapped argument would still compile, so the
   * order in ActivityConvertedBindingImpl must match this list exactly.
   */
  protected ActivityConvertedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, BlurView blurView, AppCompatButton bntShare, AppCompatButton btnOpenWith,
      MaterialCardView cdFrame, AppCompatImageView imgLock, AppCompatImageView imgPreview,
      TextView path, Toolbar toolbar, TextView tvFileName, AppCompatTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.blurView = blurView;
    this.bntShare = bntShare;
    this.btnOpenWith = btnOpenWith;
    this.cdFrame = cdFrame;
    this.imgLock = imgLock;
    this.imgPreview = imgPreview;
    this.path = path;
    this.toolbar = toolbar;
    this.tvFileName = tvFileName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityConvertedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless one was set through DataBindingUtil, and
    // keeps the caller's attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityConvertedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_converted under root, attaches it only when
    // attachToRoot is true, and returns the binding made for the new tree.
    return ViewDataBinding.<ActivityConvertedBinding>inflateInternal(inflater, R.layout.activity_converted, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConvertedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityConvertedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the new root is returned without a parent for the caller to place.
    return ViewDataBinding.<ActivityConvertedBinding>inflateInternal(inflater, R.layout.activity_converted, null, false, component);
  }

  /**
   * Creates no views: view must already be the root of an inflated activity_converted layout.
   */
  public static ActivityConvertedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityConvertedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns ViewDataBinding for this layout id, so the result is cast to the
    // concrete type.
    return (ActivityConvertedBinding)bind(component, view, R.layout.activity_converted);
  }
}
