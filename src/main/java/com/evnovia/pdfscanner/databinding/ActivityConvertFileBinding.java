/*
 * Holds typed references to the views of the activity_convert_file layout. These are title and
 * description texts, icon and close images, a file box with an inner box and file image, a
 * converting panel with a progress bar, a choose-file button, a MyLoadingButton for converting,
 * and a banner container. Callers get an instance through the static inflate or bind methods, each
 * of which passes R.layout.activity_convert_file to ViewDataBinding. The resulting binding sets
 * every field once, in the protected constructor.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.myloadingbutton.MyLoadingButton;
import com.evnovia.pdfscanner.R;

public abstract class ActivityConvertFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChooseFile;

  @NonNull
  public final MyLoadingButton btnConvert;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rllBanner;

  @NonNull
  public final RelativeLayout rllBoxFile;

  @NonNull
  public final RelativeLayout rllBoxFileInside;

  @NonNull
  public final RelativeLayout rllConverting;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes twelve views in the same order the fields are declared; the subclass supplies 0 local
   * fields.
   */
  protected ActivityConvertFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnChooseFile, MyLoadingButton btnConvert, ImageView imgClose,
      ImageView imgFile, ImageView imgIcon, ProgressBar progressbar, RelativeLayout rllBanner,
      RelativeLayout rllBoxFile, RelativeLayout rllBoxFileInside, RelativeLayout rllConverting,
      TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseFile = btnChooseFile;
    this.btnConvert = btnConvert;
    this.imgClose = imgClose;
    this.imgFile = imgFile;
    this.imgIcon = imgIcon;
    this.progressbar = progressbar;
    this.rllBanner = rllBanner;
    this.rllBoxFile = rllBoxFile;
    this.rllBoxFileInside = rllBoxFileInside;
    this.rllConverting = rllConverting;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true, the inflated tree becomes a child of
   * root.
   */
  @NonNull
  public static ActivityConvertFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates with the given component and returns the binding for the new root.
    return ViewDataBinding.<ActivityConvertFileBinding>inflateInternal(inflater, R.layout.activity_convert_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConvertFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so no parent layout params are generated for
    // the root.
    return ViewDataBinding.<ActivityConvertFileBinding>inflateInternal(inflater, R.layout.activity_convert_file, null, false, component);
  }

  /**
   * Use this on a view that was already inflated from activity_convert_file.
   */
  @NonNull
  public static ActivityConvertFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConvertFileBinding)bind(component, view, R.layout.activity_convert_file);
  }
}
