/*
 * Binds the dialog_feedback layout to typed fields: a RelativeLayout with an EditText body, a
 * count label, a RatingBar, a logo, an app name label, and cancel and submit buttons. inflate
 * builds the view tree and passes its root to bind. bind finds all seven children by id in field
 * order and either returns a binding holding them or throws naming the first missing id.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText body;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView count;

  /**
   * This is the platform RatingBar, while DialogRatingBinding binds the same id as a
   * RotationRatingBar. The field type follows whichever layout is inflated, not the id.
   */
  @NonNull
  public final RatingBar dialogRatingRatingBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvAppName;

  private DialogFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText body,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull TextView count, @NonNull RatingBar dialogRatingRatingBar, @NonNull ImageView logo,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.body = body;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.count = count;
    this.dialogRatingRatingBar = dialogRatingRatingBar;
    this.logo = logo;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately with addView, so a
    // null parent is fine while attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Seven lookups, stopping at the first null. For example, a layout without count leaves id at
    // R.id.count, and dialog_rating_rating_bar, logo and tvAppName are never searched.
    missingId: {
      id = R.id.body;
      EditText body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.dialog_rating_rating_bar;
      RatingBar dialogRatingRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingRatingBar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException rather
      // than the missing-view error.
      return new DialogFeedbackBinding((RelativeLayout) rootView, body, btnCancel, btnSubmit, count,
          dialogRatingRatingBar, logo, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
