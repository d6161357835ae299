/*
 * Gives typed access to the activity_edit_all_image layout through three public final fields: a
 * banner frame, a FragmentContainerView and a MotionLayout container. inflate and bind overloads
 * produce instances. The three undeprecated ones add DataBindingUtil's default component and
 * forward to Object-typed variants, which hand the layout id to ViewDataBinding.
 * ActivityEditAllImageBindingImpl fills the fields once through the protected constructor.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evnovia.pdfscanner.R;

public abstract class ActivityEditAllImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  /**
   * The FragmentContainerView with id fragment; the Impl fills it from slot 2.
   */
  @NonNull
  public final FragmentContainerView fragment;

  /**
   * Filled from slot 1, the slot mapped to R.id.motionLayoutContainer.
   */
  @NonNull
  public final MotionLayout motionLayoutContainer;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks;
   * ActivityEditAllImageBindingImpl passes 0.
   */
  protected ActivityEditAllImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, FragmentContainerView fragment, MotionLayout motionLayoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.fragment = fragment;
    this.motionLayoutContainer = motionLayoutContainer;
  }

  @NonNull
  public static ActivityEditAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was set, and keeps the
    // caller's attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityEditAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_edit_all_image under root, attaches it only when
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<ActivityEditAllImageBinding>inflateInternal(inflater, R.layout.activity_edit_all_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAllImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and produces a root without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityEditAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false, so the caller must place the returned root, for example through
    // setContentView.
    return ViewDataBinding.<ActivityEditAllImageBinding>inflateInternal(inflater, R.layout.activity_edit_all_image, null, false, component);
  }

  /**
   * Creates no views: view must be the root of an already inflated activity_edit_all_image layout.
   */
  public static ActivityEditAllImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityEditAllImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns ViewDataBinding for this layout id, hence the cast to the
    // concrete type.
    return (ActivityEditAllImageBinding)bind(component, view, R.layout.activity_edit_all_image);
  }
}
