/*
 * Exposes typed handles to the six views of the shimer_native_list layout, through the data
 * binding library's ViewDataBinding. Each inflate overload either supplies DataBindingUtil's
 * default component or takes one from the caller, then passes the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads do the same through ViewDataBinding.bind.
 * The final fields are set once by the protected constructor, which a concrete subclass calls with
 * views it has already found.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimerNativeListBinding extends ViewDataBinding {
  /**
   * Three handles are typed as plain View, so callers need a cast to reach widget-specific
   * methods.
   */
  @NonNull
  public final View adBody;

  @NonNull
  public final View adHeadline;

  @NonNull
  public final FrameLayout flNativeRcv;

  @NonNull
  public final CardView iconCard;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final View tvActionBtnTitle;

  /**
   * _localFieldCount is the number of observable fields tracked; the shown subclass passes 0.
   */
  protected ShimerNativeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adBody, View adHeadline, FrameLayout flNativeRcv, CardView iconCard,
      ShimmerFrameLayout loadingView, View tvActionBtnTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.flNativeRcv = flNativeRcv;
    this.iconCard = iconCard;
    this.loadingView = loadingView;
    this.tvActionBtnTitle = tvActionBtnTitle;
  }

  @NonNull
  public static ShimerNativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimerNativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to inflateInternal, which leaves attaching to the library.
    return ViewDataBinding.<ShimerNativeListBinding>inflateInternal(inflater, R.layout.shimer_native_list, root, attachToRoot, component);
  }

  @NonNull
  public static ShimerNativeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimerNativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean layout params on the layout's root are not resolved against
    // a parent.
    return ViewDataBinding.<ShimerNativeListBinding>inflateInternal(inflater, R.layout.shimer_native_list, null, false, component);
  }

  public static ShimerNativeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimerNativeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from shimer_native_list, since the layout id
    // selects which binding is built.
    return (ShimerNativeListBinding)bind(component, view, R.layout.shimer_native_list);
  }
}
