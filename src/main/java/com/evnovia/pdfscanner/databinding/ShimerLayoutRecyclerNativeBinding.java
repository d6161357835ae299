/*
 * Exposes typed handles to the eight views of the shimer_layout_recycler_native layout, through
 * the data binding library's ViewDataBinding. Each inflate overload either supplies
 * DataBindingUtil's default component or takes one from the caller, then passes the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads follow the same pattern through
 * ViewDataBinding.bind. The fields are final and are set once through the protected constructor,
 * which a concrete subclass calls with views it has already found.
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

public abstract class ShimerLayoutRecyclerNativeBinding extends ViewDataBinding {
  /**
   * Four of the handles are typed as plain View, so callers get no widget-specific methods on them
   * without a cast.
   */
  @NonNull
  public final View adBody1;

  @NonNull
  public final View adHeadline1;

  @NonNull
  public final View adLabel1;

  @NonNull
  public final FrameLayout flNativeRcv;

  @NonNull
  public final CardView iconCard1;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final CardView mediaCard1;

  @NonNull
  public final View tvActionBtnTitle1;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the shown subclass
   * passes 0.
   */
  protected ShimerLayoutRecyclerNativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adBody1, View adHeadline1, View adLabel1,
      FrameLayout flNativeRcv, CardView iconCard1, ShimmerFrameLayout loadingView,
      CardView mediaCard1, View tvActionBtnTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBody1 = adBody1;
    this.adHeadline1 = adHeadline1;
    this.adLabel1 = adLabel1;
    this.flNativeRcv = flNativeRcv;
    this.iconCard1 = iconCard1;
    this.loadingView = loadingView;
    this.mediaCard1 = mediaCard1;
    this.tvActionBtnTitle1 = tvActionBtnTitle1;
  }

  @NonNull
  public static ShimerLayoutRecyclerNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component that DataBindingUtil currently holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimerLayoutRecyclerNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot is passed straight
    // through, so attaching is left to the library.
    return ViewDataBinding.<ShimerLayoutRecyclerNativeBinding>inflateInternal(inflater, R.layout.shimer_layout_recycler_native, root, attachToRoot, component);
  }

  @NonNull
  public static ShimerLayoutRecyclerNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimerLayoutRecyclerNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, layout params on the layout's root are not resolved
    // against a parent.
    return ViewDataBinding.<ShimerLayoutRecyclerNativeBinding>inflateInternal(inflater, R.layout.shimer_layout_recycler_native, null, false, component);
  }

  public static ShimerLayoutRecyclerNativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimerLayoutRecyclerNativeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast holds only if
    // the view came from this same layout.
    return (ShimerLayoutRecyclerNativeBinding)bind(component, view, R.layout.shimer_layout_recycler_native);
  }
}
