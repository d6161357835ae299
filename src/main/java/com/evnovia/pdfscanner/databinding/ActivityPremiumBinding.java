/*
 * Gives typed access to the activity_premium layout. It exposes sixteen views as final fields set
 * once by the constructor: frame and linear containers, two radio buttons, three progress bars,
 * text views and a back image. The static inflate and bind overloads all resolve through
 * ViewDataBinding.inflateInternal or bind with the activity_premium id and return the concrete
 * subclass. The shorter forms supply DataBindingUtil's default component.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public abstract class ActivityPremiumBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cvMonthly;

  @NonNull
  public final FrameLayout cvYearly;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnlMonth;

  @NonNull
  public final LinearLayout lnlUpgrade;

  @NonNull
  public final LinearLayout lnlYear;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final RadioButton radioMonth;

  @NonNull
  public final RadioButton radioYear;

  @NonNull
  public final RelativeLayout rllYearly;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvNewPrice2;

  @NonNull
  public final TextView tvYearPrice;

  /**
   * The subclass must pass views in exactly this parameter order. Neighbouring arguments share
   * types, such as the two FrameLayouts, three ProgressBars and four TextViews, so a swapped
   * argument still compiles but fills the wrong field.
   */
  protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cvMonthly, FrameLayout cvYearly, ImageView imgBack, LinearLayout lnlMonth,
      LinearLayout lnlUpgrade, LinearLayout lnlYear, ProgressBar progress1, ProgressBar progress2,
      ProgressBar progress3, RadioButton radioMonth, RadioButton radioYear,
      RelativeLayout rllYearly, TextView tvFreeTrial, TextView tvMonthPrice,
      TextView tvNewPrice2, TextView tvYearPrice) {
    // The base class receives the observed field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMonthly = cvMonthly;
    this.cvYearly = cvYearly;
    this.imgBack = imgBack;
    this.lnlMonth = lnlMonth;
    this.lnlUpgrade = lnlUpgrade;
    this.lnlYear = lnlYear;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.radioMonth = radioMonth;
    this.radioYear = radioYear;
    this.rllYearly = rllYearly;
    this.tvFreeTrial = tvFreeTrial;
    this.tvMonthPrice = tvMonthPrice;
    this.tvNewPrice2 = tvNewPrice2;
    this.tvYearPrice = tvYearPrice;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here with activity_premium as the layout id.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, null, false, component);
  }

  public static ActivityPremiumBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind's ViewDataBinding result. The view should be the root of
    // activity_premium.
    return (ActivityPremiumBinding)bind(component, view, R.layout.activity_premium);
  }
}
