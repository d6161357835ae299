/*
 * Declares the binding for the layout_button_tools layout: it exposes the image and title views,
 * holds the bindable mImage and mTitle values, and leaves both setters abstract so a subclass
 * decides how a change reaches the views. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_button_tools. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutButtonToolsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written by the subclass setters. The getters return the last value set, which can differ from
   * what the view shows until the next rebind runs.
   */
  @Bindable
  protected Drawable mImage;

  @Bindable
  protected String mTitle;

  protected LayoutButtonToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView title) {
    // _localFieldCount is the number of observable fields the binding watches. The views are
    // passed in already located, and this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setImage(@Nullable Drawable image);

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutButtonToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutButtonToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept the component as a plain Object. The others get there by
    // passing the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_button_tools, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutButtonToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<LayoutButtonToolsBinding>inflateInternal(inflater, R.layout.layout_button_tools, null, false, component);
  }

  public static LayoutButtonToolsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_button_tools, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonToolsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutButtonToolsBinding)bind(component, view, R.layout.layout_button_tools);
  }
}
