/*
 * Holds typed references to the views of the activity_office layout and offers static factories
 * that inflate or bind it. The layout has an app bar with back and menu controls and a title, a
 * convert button, a progress bar, a banner frame and a root frame, plus an embedded splash-screen
 * layout. All factories delegate to ViewDataBinding with R.layout.activity_office. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). The protected
 * constructor receives the views from a subclass and fixes them in final fields.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityOfficeBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  /**
   * appBar, appbarLayout and appbarMain are separate containers of different types: an
   * AppBarLayout, a RelativeLayout and a FrameLayout.
   */
  @NonNull
  public final RelativeLayout appbarLayout;

  @NonNull
  public final FrameLayout appbarMain;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnSelectConvert;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ActivitySplashScreenBinding splashScreen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewRoot;

  /**
   * Arguments must follow this order exactly. Four of the parameters are FrameLayouts, so a
   * swapped pair still compiles.
   */
  protected ActivityOfficeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RelativeLayout appbarLayout, FrameLayout appbarMain, FrameLayout banner,
      ImageButton btnBack, AppCompatButton btnSelectConvert, ImageView imgMenu,
      ProgressBar progressBar, ActivitySplashScreenBinding splashScreen, TextView tvTitle,
      FrameLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appbarLayout = appbarLayout;
    this.appbarMain = appbarMain;
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnSelectConvert = btnSelectConvert;
    this.imgMenu = imgMenu;
    this.progressBar = progressBar;
    this.splashScreen = splashScreen;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfficeBinding>inflateInternal(inflater, R.layout.activity_office, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityOfficeBinding>inflateInternal(inflater, R.layout.activity_office, null, false, component);
  }

  public static ActivityOfficeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOfficeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class from activity_office. The cast succeeds only for a
    // view inflated from that layout.
    return (ActivityOfficeBinding)bind(component, view, R.layout.activity_office);
  }
}
