/*
 * Holds typed references to the views of the activity_merge layout, which include a coordinator
 * layout, a list with an empty-state view, a loading bar, a settings animation, a banner frame and
 * two included layouts. Static inflate and bind methods all pass R.layout.activity_merge to the
 * base class, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). ActivityMergeBindingImpl finds the views and passes them
 * to the protected constructor, which stores them in final fields.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.utility.RecyclerViewEmptySupport;

@SuppressWarnings("unchecked")
public abstract class ActivityMergeBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final LottieAnimationView btnSettings;

  @NonNull
  public final LayoutFabMainBinding fabMain;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  @NonNull
  public final RecyclerViewEmptySupport recycleView;

  @NonNull
  public final LinearLayout toDoEmptyView;

  @Nullable
  public final ToolbarBinding toolbar;

  /**
   * Parameters follow the alphabetical order of the fields. A subclass must pass arguments in
   * exactly this sequence, because several share a type, such as the two view groups.
   */
  protected ActivityMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, LottieAnimationView btnSettings, LayoutFabMainBinding fabMain,
      ProgressBar loadingBar, CoordinatorLayout myCoordinatorLayout,
      RecyclerViewEmptySupport recycleView, LinearLayout toDoEmptyView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnSettings = btnSettings;
    this.fabMain = fabMain;
    this.loadingBar = loadingBar;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.recycleView = recycleView;
    this.toDoEmptyView = toDoEmptyView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated under root, and root receives the new view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMergeBinding>inflateInternal(inflater, R.layout.activity_merge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no layout params from a container until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityMergeBinding>inflateInternal(inflater, R.layout.activity_merge, null, false, component);
  }

  public static ActivityMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for activity_merge, so a view from another layout makes
    // this cast fail.
    return (ActivityMergeBinding)bind(component, view, R.layout.activity_merge);
  }
}
