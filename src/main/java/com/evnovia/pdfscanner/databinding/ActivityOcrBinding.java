/*
 * Holds typed references to the views of the activity_ocr layout and provides static factories
 * that inflate or bind that layout. The screen pairs a zoomable PhotoView and its progress bar
 * with an editable text field inside a scroll view. It also has a scanning card with a progress
 * bar, a radio-group toggle between two options, three linear-layout actions, a done button and a
 * banner frame. Every factory passes R.layout.activity_ocr to the base class. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). ActivityOcrBindingImpl
 * supplies the sixteen views to the protected constructor, which stores them in final fields.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract so that view lookup happens in ActivityOcrBindingImpl; callers obtain an instance
 * through inflate or bind.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityOcrBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ScrollView childScroll;

  @NonNull
  public final CardView cvScanning;

  @NonNull
  public final ProgressBar itemPage2ImageProgressBar;

  /**
   * A PhotoView from the chrisbanes photoview library, which adds pinch-zoom to an ImageView. Its
   * own progress bar is held in itemPage2ImageProgressBar.
   */
  @NonNull
  public final PhotoView itemPage2ImageView;

  @NonNull
  public final LinearLayout lnlCopyAll;

  @NonNull
  public final LinearLayout lnlExport;

  @NonNull
  public final LinearLayout lnlReScan;

  @NonNull
  public final ProgressBar progress;

  /**
   * The two options inside toggle use different classes, AppCompatRadioButton and plain
   * RadioButton, so code handling both should refer to them as RadioButton.
   */
  @NonNull
  public final AppCompatRadioButton radioBtnImage;

  @NonNull
  public final RadioButton radioBtnText;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final Toolbar toolBar;

  /**
   * An AppCompatEditText rather than a TextView, so its text can be edited on screen as well as
   * set from code.
   */
  @NonNull
  public final AppCompatEditText tvScanOcr;

  /**
   * Arguments must follow the field order exactly. Several parameters share a type, three
   * LinearLayouts and two ProgressBars, so a swapped argument still compiles.
   */
  protected ActivityOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout banner, AppCompatButton btnDone, ScrollView childScroll,
      CardView cvScanning, ProgressBar itemPage2ImageProgressBar, PhotoView itemPage2ImageView,
      LinearLayout lnlCopyAll, LinearLayout lnlExport, LinearLayout lnlReScan, ProgressBar progress,
      AppCompatRadioButton radioBtnImage, RadioButton radioBtnText, RadioGroup toggle,
      Toolbar toolBar, AppCompatEditText tvScanOcr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.btnDone = btnDone;
    this.childScroll = childScroll;
    this.cvScanning = cvScanning;
    this.itemPage2ImageProgressBar = itemPage2ImageProgressBar;
    this.itemPage2ImageView = itemPage2ImageView;
    this.lnlCopyAll = lnlCopyAll;
    this.lnlExport = lnlExport;
    this.lnlReScan = lnlReScan;
    this.progress = progress;
    this.radioBtnImage = radioBtnImage;
    this.radioBtnText = radioBtnText;
    this.toggle = toggle;
    this.toolBar = toolBar;
    this.tvScanOcr = tvScanOcr;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOcrBinding>inflateInternal(inflater, R.layout.activity_ocr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no container layout params until it is
    // attached elsewhere.
    return ViewDataBinding.<ActivityOcrBinding>inflateInternal(inflater, R.layout.activity_ocr, null, false, component);
  }

  public static ActivityOcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_ocr. The base bind resolves the binding class
    // from that layout id, and the cast requires the result to be this type.
    return (ActivityOcrBinding)bind(component, view, R.layout.activity_ocr);
  }
}
