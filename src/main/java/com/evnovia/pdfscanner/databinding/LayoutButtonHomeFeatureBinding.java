/*
 * Declares the data-binding holder for the layout_button_home_feature layout: an image view, a
 * title view and two bindable values, a Drawable and a String. Setters are abstract, so a concrete
 * subclass decides how stored values reach the views. The getters only return the protected fields
 * mImage and mTitle. Factories pass the layout id to ViewDataBinding.inflateInternal or bind,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.evnovia.pdfscanner.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public abstract class LayoutButtonHomeFeatureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected Drawable mImage;

  @Bindable
  protected String mTitle;

  protected LayoutButtonHomeFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * Abstract: the subclass must store the value and schedule the view update, and getImage only
   * sees what that code writes into mImage.
   */
  public abstract void setImage(@Nullable Drawable image);

  @Nullable
  public Drawable getImage() {
    // Returns the field as it stands, which may be null.
    return mImage;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public static LayoutButtonHomeFeatureBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonHomeFeatureBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflation goes through the layout id, so the holder returned belongs to
    // layout_button_home_feature and can be cast to this type.
    return ViewDataBinding.<LayoutButtonHomeFeatureBinding>inflateInternal(inflater, R.layout.layout_button_home_feature, root, attachToRoot, component);
  }

  public static LayoutButtonHomeFeatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonHomeFeatureBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutButtonHomeFeatureBinding>inflateInternal(inflater, R.layout.layout_button_home_feature, null, false, component);
  }

  public static LayoutButtonHomeFeatureBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonHomeFeatureBinding bind(View view, Object component) {
    // The cast is valid because the binding is built for the layout_button_home_feature layout id.
    return (LayoutButtonHomeFeatureBinding)bind(component, view, R.layout.layout_button_home_feature);
  }
}
