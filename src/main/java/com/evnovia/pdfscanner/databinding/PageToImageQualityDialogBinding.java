/*
 * Gives typed access to the views of the page_to_image_quality_dialog layout, whose root is a
 * LinearLayoutCompat: three radio buttons labelled best, good and low, plus a text view. inflate
 * creates the tree and passes it to bind, which looks up each view by ID in order. bind either
 * returns a binding holding all four or throws naming the first missing ID. The binding only holds
 * the views.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class PageToImageQualityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three radio buttons are separate fields, and nothing here links them or reads which one is
   * checked.
   */
  @NonNull
  public final AppCompatRadioButton pageToImageQualityCheckboxBest;

  @NonNull
  public final AppCompatRadioButton pageToImageQualityCheckboxGood;

  @NonNull
  public final AppCompatRadioButton pageToImageQualityCheckboxLow;

  @NonNull
  public final TextView textView;

  private PageToImageQualityDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRadioButton pageToImageQualityCheckboxBest,
      @NonNull AppCompatRadioButton pageToImageQualityCheckboxGood,
      @NonNull AppCompatRadioButton pageToImageQualityCheckboxLow, @NonNull TextView textView) {
    this.rootView = rootView;
    this.pageToImageQualityCheckboxBest = pageToImageQualityCheckboxBest;
    this.pageToImageQualityCheckboxGood = pageToImageQualityCheckboxGood;
    this.pageToImageQualityCheckboxLow = pageToImageQualityCheckboxLow;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageToImageQualityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageToImageQualityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attachment follows when requested. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.page_to_image_quality_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageToImageQualityDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break from this labelled block always leaves it
    // naming the view that was not found.
    missingId: {
      // The order is best, good, low, then textView. If both good and low are absent, the
      // exception names good.
      id = R.id.page_to_image_quality_checkbox_best;
      AppCompatRadioButton pageToImageQualityCheckboxBest = ViewBindings.findChildViewById(rootView, id);
      if (pageToImageQualityCheckboxBest == null) {
        break missingId;
      }

      id = R.id.page_to_image_quality_checkbox_good;
      AppCompatRadioButton pageToImageQualityCheckboxGood = ViewBindings.findChildViewById(rootView, id);
      if (pageToImageQualityCheckboxGood == null) {
        break missingId;
      }

      id = R.id.page_to_image_quality_checkbox_low;
      AppCompatRadioButton pageToImageQualityCheckboxLow = ViewBindings.findChildViewById(rootView, id);
      if (pageToImageQualityCheckboxLow == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even when all
      // four lookups succeeded.
      return new PageToImageQualityDialogBinding((LinearLayoutCompat) rootView,
          pageToImageQualityCheckboxBest, pageToImageQualityCheckboxGood,
          pageToImageQualityCheckboxLow, textView);
    }
    // getResourceName converts the failing numeric ID into its resource name, and the
    // NullPointerException carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
