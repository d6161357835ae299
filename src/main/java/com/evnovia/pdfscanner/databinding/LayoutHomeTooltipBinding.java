/*
 * Declares the binding for the layout_home_tooltip layout, exposing its description text, close
 * image, page indicator and title views. It holds no bindable values, so instances only carry the
 * located views. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.layout_home_tooltip, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.zhpan.indicator.IndicatorView;

public abstract class LayoutHomeTooltipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * IndicatorView comes from the com.zhpan.indicator library, not from the platform or AppCompat.
   */
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final AppCompatTextView title;

  protected LayoutHomeTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, AppCompatImageView imgClose, IndicatorView indicator,
      AppCompatTextView title) {
    // The views arrive already located, and this constructor only stores them. _localFieldCount
    // tells the base class how many observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imgClose = imgClose;
    this.indicator = indicator;
    this.title = title;
  }

  @NonNull
  public static LayoutHomeTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object. Callers without one go
    // through the overloads that pass the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is not in any hierarchy until
    // the caller adds it.
    return ViewDataBinding.<LayoutHomeTooltipBinding>inflateInternal(inflater, R.layout.layout_home_tooltip, null, false, component);
  }

  public static LayoutHomeTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_home_tooltip and casts the result to this type.
    return (LayoutHomeTooltipBinding)bind(component, view, R.layout.layout_home_tooltip);
  }
}
