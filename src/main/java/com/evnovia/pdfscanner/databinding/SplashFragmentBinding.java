/*
 * Abstract data-binding base for the splash_fragment layout, exposing its choose-photo button and
 * name text view as non-null fields. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.splash_fragment. Where the caller gives no
 * component, the default one comes from DataBindingUtil. The views are handed in through the
 * protected constructor by the concrete binding the runtime creates.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public abstract class SplashFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChoosePhoto;

  @NonNull
  public final TextView tvNameSlash;

  /**
   * Takes views that are already located; _localFieldCount is passed on so the base class can size
   * its tracking of observed fields.
   */
  protected SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnChoosePhoto, TextView tvNameSlash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoosePhoto = btnChoosePhoto;
    this.tvNameSlash = tvNameSlash;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, while a non-null root still
    // supplies the layout params the inflater applies.
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached, so the caller must add binding.getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, null, false, component);
  }

  public static SplashFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for this view; the cast depends
    // on the view having been inflated from splash_fragment.
    return (SplashFragmentBinding)bind(component, view, R.layout.splash_fragment);
  }
}
