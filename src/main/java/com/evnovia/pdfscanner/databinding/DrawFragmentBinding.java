/*
 * Declares the data binding for the draw_fragment layout. It holds typed fields for a color
 * chooser image, a color list, a brush size seek bar and label, a container, and a nested
 * BottomToolsBinding. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those call ViewDataBinding to inflate or bind
 * R.layout.draw_fragment and return the concrete subclass.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

/**
 * Abstract with a protected constructor, so callers obtain instances only through the static
 * inflate and bind methods, which ask ViewDataBinding for the binding of R.layout.draw_fragment.
 */
public abstract class DrawFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivChooseColor;

  @NonNull
  public final RecyclerView rcvDrawColor;

  @NonNull
  public final LinearLayoutCompat rlDraw;

  @NonNull
  public final AppCompatSeekBar sbBrushSize;

  /**
   * Binding of an included layout, so the views inside it are reached through this field rather
   * than directly on this class.
   */
  @NonNull
  public final BottomToolsBinding tools;

  @NonNull
  public final AppCompatTextView tvBrushSize;

  protected DrawFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivChooseColor, RecyclerView rcvDrawColor, LinearLayoutCompat rlDraw,
      AppCompatSeekBar sbBrushSize, BottomToolsBinding tools, AppCompatTextView tvBrushSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChooseColor = ivChooseColor;
    this.rcvDrawColor = rcvDrawColor;
    this.rlDraw = rlDraw;
    this.sbBrushSize = sbBrushSize;
    this.tools = tools;
    this.tvBrushSize = tvBrushSize;
  }

  @NonNull
  public static DrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties inflation to draw_fragment, and the explicit type argument gives a
    // DrawFragmentBinding result without a cast.
    return ViewDataBinding.<DrawFragmentBinding>inflateInternal(inflater, R.layout.draw_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DrawFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawFragmentBinding>inflateInternal(inflater, R.layout.draw_fragment, null, false, component);
  }

  @NonNull
  public static DrawFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns a ViewDataBinding, so the cast narrows it. Every
    // bind call on this class ends in this overload.
    return (DrawFragmentBinding)bind(component, view, R.layout.draw_fragment);
  }
}
