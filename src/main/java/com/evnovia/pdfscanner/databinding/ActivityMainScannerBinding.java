/*
 * Holds typed references to the views of the activity_main_scanner layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or the inherited bind, with
 * R.layout.activity_main_scanner as the layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets the three public final
 * fields once; ActivityMainScannerBindingImpl calls it after locating the views.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

@SuppressWarnings("unchecked")
public abstract class ActivityMainScannerBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final LayoutFabMainBinding fabMain;

  @NonNull
  public final FrameLayout layoutFragmentContainer;

  /**
   * Receives views already found in the inflated tree. _localFieldCount tells the base class how
   * many observable slots to track. The fields cannot be reassigned afterwards, so a new binding
   * is needed for a new view tree.
   */
  protected ActivityMainScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, LayoutFabMainBinding fabMain,
      FrameLayout layoutFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.fabMain = fabMain;
    this.layoutFragmentContainer = layoutFragmentContainer;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the returned root view is
   * not added to it.
   */
  @NonNull
  public static ActivityMainScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainScannerBinding>inflateInternal(inflater, R.layout.activity_main_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and without parent layout params;
    // the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityMainScannerBinding>inflateInternal(inflater, R.layout.activity_main_scanner, null, false, component);
  }

  public static ActivityMainScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMainScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_main_scanner, because the base bind resolves
    // the binding class from that layout id.
    return (ActivityMainScannerBinding)bind(component, view, R.layout.activity_main_scanner);
  }
}
