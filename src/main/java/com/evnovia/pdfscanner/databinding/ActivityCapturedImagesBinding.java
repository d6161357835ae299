/*
 * Exposes typed references to the views of the activity_captured_images layout, so an activity can
 * reach them without looking each one up. The layout holds a pager over captured pages, a page
 * counter with back and next arrows, delete, two rotate, auto-crop and remove-crop buttons, a save
 * button, a banner frame and an included toolbar. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind, keyed by this layout's resource id, which creates the
 * binding and passes each mapped view to the protected constructor. The fields are final and set
 * once there, so they are ready as soon as a factory returns.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.scanner.components.LockableViewPager;

public abstract class ActivityCapturedImagesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LinearLayout capturedImagesAutoCropButton;

  @NonNull
  public final LinearLayout capturedImagesDeleteButton;

  @NonNull
  public final LinearLayout capturedImagesRemoveCropButton;

  @NonNull
  public final LinearLayout capturedImagesRotateAcButton;

  @NonNull
  public final LinearLayout capturedImagesRotateCButton;

  @NonNull
  public final LockableViewPager capturedImagesViewPager;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCrop;

  @NonNull
  public final LinearLayout lnlCount;

  @NonNull
  public final AppCompatImageView nextButton;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view; the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarEdit;

  @NonNull
  public final AppCompatTextView tvCountPage;

  @NonNull
  public final AppCompatTextView tvCrop;

  /**
   * _localFieldCount tells the base class how many observed sources to track, and the subclass
   * passes one, for the toolbar binding. The remaining arguments arrive already cast from the
   * mapped view array.
   */
  protected ActivityCapturedImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, AppCompatButton btnSave, LinearLayout capturedImagesAutoCropButton,
      LinearLayout capturedImagesDeleteButton, LinearLayout capturedImagesRemoveCropButton,
      LinearLayout capturedImagesRotateAcButton, LinearLayout capturedImagesRotateCButton,
      LockableViewPager capturedImagesViewPager, AppCompatImageView imgBack,
      AppCompatImageView imgCrop, LinearLayout lnlCount, AppCompatImageView nextButton,
      ToolbarBinding toolbarEdit, AppCompatTextView tvCountPage, AppCompatTextView tvCrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnSave = btnSave;
    this.capturedImagesAutoCropButton = capturedImagesAutoCropButton;
    this.capturedImagesDeleteButton = capturedImagesDeleteButton;
    this.capturedImagesRemoveCropButton = capturedImagesRemoveCropButton;
    this.capturedImagesRotateAcButton = capturedImagesRotateAcButton;
    this.capturedImagesRotateCButton = capturedImagesRotateCButton;
    this.capturedImagesViewPager = capturedImagesViewPager;
    this.imgBack = imgBack;
    this.imgCrop = imgCrop;
    this.lnlCount = lnlCount;
    this.nextButton = nextButton;
    this.toolbarEdit = toolbarEdit;
    this.tvCountPage = tvCountPage;
    this.tvCrop = tvCrop;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot has LayoutInflater's meaning: when
   * true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityCapturedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCapturedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns the binding created
    // for its root view.
    return ViewDataBinding.<ActivityCapturedImagesBinding>inflateInternal(inflater, R.layout.activity_captured_images, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCapturedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root itself, for
    // example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCapturedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCapturedImagesBinding>inflateInternal(inflater, R.layout.activity_captured_images, null, false, component);
  }

  /**
   * Expects the root of a view tree already inflated from activity_captured_images, because the
   * lookup below is keyed by that layout id.
   */
  @NonNull
  public static ActivityCapturedImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCapturedImagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches because the binding is resolved from R.layout.activity_captured_images.
    return (ActivityCapturedImagesBinding)bind(component, view, R.layout.activity_captured_images);
  }
}
