/*
 * Gives typed access to the activity_remove_password layout. It exposes ten views as final fields
 * set once by the constructor: a banner container, a blur view, a card, two image views, several
 * text views, an edit text and a toolbar. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with the activity_remove_password id, and those return
 * the concrete subclass. The overloads without a component use DataBindingUtil's default one.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.google.android.material.card.MaterialCardView;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityRemovePasswordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  /**
   * A BlurView from the blurview library imported above, held like any other view reference.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialCardView cdFrame;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final TextView path;

  @NonNull
  public final AppCompatEditText removePasswordEditText;

  @NonNull
  public final TextView removePasswordPdfNameTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * The subclass supplies views in this parameter order. Several arguments share types, such as
   * the TextViews and AppCompatImageViews, so the compiler cannot catch a swap.
   */
  protected ActivityRemovePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout banner, BlurView blurView, MaterialCardView cdFrame,
      AppCompatImageView imgLock, AppCompatImageView imgPreview, TextView path,
      AppCompatEditText removePasswordEditText, TextView removePasswordPdfNameTxt,
      Toolbar toolbar, AppCompatTextView tvStatus) {
    // The observed field count goes to the base class before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.blurView = blurView;
    this.cdFrame = cdFrame;
    this.imgLock = imgLock;
    this.imgPreview = imgPreview;
    this.path = path;
    this.removePasswordEditText = removePasswordEditText;
    this.removePasswordPdfNameTxt = removePasswordPdfNameTxt;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityRemovePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. attachToRoot decides whether the new root is added to root or
    // only gets its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemovePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the activity_remove_password layout id.
    return ViewDataBinding.<ActivityRemovePasswordBinding>inflateInternal(inflater, R.layout.activity_remove_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemovePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemovePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityRemovePasswordBinding>inflateInternal(inflater, R.layout.activity_remove_password, null, false, component);
  }

  public static ActivityRemovePasswordBinding bind(@NonNull View view) {
    // Binds an already inflated hierarchy instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemovePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind's ViewDataBinding result. The view should be the root of
    // activity_remove_password.
    return (ActivityRemovePasswordBinding)bind(component, view, R.layout.activity_remove_password);
  }
}
