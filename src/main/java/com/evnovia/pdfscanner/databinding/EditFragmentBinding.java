/*
 * Declares the edit screen's binding type: seventeen final references, sixteen of them views and
 * one the included toolbar's own binding, plus a bindable main view model. Instances come from the
 * static inflate and bind methods, which pass the edit_fragment layout to the data binding
 * library. The concrete instance implements setMainViewModel. The non-deprecated overloads use the
 * default binding component, and the deprecated ones let callers supply a component.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.feature.drawable.DrawingView;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.MainViewModel;
import com.filter.base.GPUImageView;
import com.xiaopo.flying.sticker.StickerView;

public abstract class EditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCrop;

  @NonNull
  public final LinearLayout btnDraw;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LinearLayout btnSticker;

  @NonNull
  public final LinearLayout btnText;

  @NonNull
  public final ConstraintLayout containerEdit;

  @NonNull
  public final FrameLayout fragmentEditContainer;

  @NonNull
  public final AppCompatImageView imgCrop;

  @NonNull
  public final StickerView imgEdit;

  @NonNull
  public final DrawingView imgToDraw;

  @NonNull
  public final GPUImageView imgToFilter;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlDetail;

  /**
   * This is the binding of the included toolbar layout, not a view, and its root sits inside this
   * layout's tree.
   */
  @NonNull
  public final ToolbarBinding toolbarEdit;

  @NonNull
  public final AppCompatTextView tvCrop;

  @NonNull
  public final LinearLayout widgetWrapper;

  /**
   * The subclass's setMainViewModel writes it, and getMainViewModel reads it back.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots this binding has. The views
   * arrive already resolved and are assigned unchanged.
   */
  protected EditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCrop, LinearLayout btnDraw, LinearLayout btnFilter, AppCompatButton btnSave,
      LinearLayout btnSticker, LinearLayout btnText, ConstraintLayout containerEdit,
      FrameLayout fragmentEditContainer, AppCompatImageView imgCrop, StickerView imgEdit,
      DrawingView imgToDraw, GPUImageView imgToFilter, RelativeLayout rlContent,
      RelativeLayout rlDetail, ToolbarBinding toolbarEdit, AppCompatTextView tvCrop,
      LinearLayout widgetWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCrop = btnCrop;
    this.btnDraw = btnDraw;
    this.btnFilter = btnFilter;
    this.btnSave = btnSave;
    this.btnSticker = btnSticker;
    this.btnText = btnText;
    this.containerEdit = containerEdit;
    this.fragmentEditContainer = fragmentEditContainer;
    this.imgCrop = imgCrop;
    this.imgEdit = imgEdit;
    this.imgToDraw = imgToDraw;
    this.imgToFilter = imgToFilter;
    this.rlContent = rlContent;
    this.rlDetail = rlDetail;
    this.toolbarEdit = toolbarEdit;
    this.tvCrop = tvCrop;
    this.widgetWrapper = widgetWrapper;
  }

  /**
   * Subclasses decide whether a new model reaches the views. The getter returns whatever was last
   * stored in mMainViewModel.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the global default component, so a caller that needs its own component must use the
    // deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflation and creation of the binding happen in one call, and the result is tied to
    // edit_fragment. attachToParent follows the usual inflater rule.
    return ViewDataBinding.<EditFragmentBinding>inflateInternal(inflater, R.layout.edit_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditFragmentBinding>inflateInternal(inflater, R.layout.edit_fragment, null, false, component);
  }

  @NonNull
  public static EditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result. The base-class bind(component, view, layoutId) builds the
    // binding for an edit_fragment tree that already exists.
    return (EditFragmentBinding)bind(component, view, R.layout.edit_fragment);
  }
}
