/*
 * Gives typed access to the activity_pdfpicker layout's views. These are a search row with its
 * text field and icon, a recycler view, a progress bar, a card, a text view and a banner
 * container. All are final fields set once by the constructor. Each inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or bind with the activity_pdfpicker id, and those
 * return the concrete subclass. The overloads without a component argument supply
 * DataBindingUtil's default one.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

public abstract class ActivityPdfpickerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final CardView cvOk;

  @NonNull
  public final ProgressBar editProgress;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final RecyclerView recycleViewEditor;

  @NonNull
  public final RelativeLayout rllSearch;

  @NonNull
  public final TextView tvSelected;

  /**
   * The concrete subclass passes views pulled from its slot array, in this parameter order, which
   * is not the slot order. For example, banner comes from slot 9 and cvOk from slot 7.
   */
  protected ActivityPdfpickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, CardView cvOk, ProgressBar editProgress, AppCompatEditText etSearch,
      AppCompatImageView ivSearchIcon, RecyclerView recycleViewEditor, RelativeLayout rllSearch,
      TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cvOk = cvOk;
    this.editProgress = editProgress;
    this.etSearch = etSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.recycleViewEditor = recycleViewEditor;
    this.rllSearch = rllSearch;
    this.tvSelected = tvSelected;
  }

  @NonNull
  public static ActivityPdfpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here. attachToRoot decides whether the inflated root is
    // added to root or only sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the activity_pdfpicker layout id. A different layout id
    // would produce a binding whose slots do not match these fields.
    return ViewDataBinding.<ActivityPdfpickerBinding>inflateInternal(inflater, R.layout.activity_pdfpicker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false leave the view unattached, with no parent layout parameters.
    return ViewDataBinding.<ActivityPdfpickerBinding>inflateInternal(inflater, R.layout.activity_pdfpicker, null, false, component);
  }

  public static ActivityPdfpickerBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfpickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind's ViewDataBinding result. The view should be the root of
    // activity_pdfpicker.
    return (ActivityPdfpickerBinding)bind(component, view, R.layout.activity_pdfpicker);
  }
}
