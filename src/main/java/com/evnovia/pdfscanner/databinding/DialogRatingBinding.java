/*
 * Binds the dialog_rating layout to typed fields: a RelativeLayout with twelve child views, among
 * them image views, text views, an AppCompatButton, a LinearLayout and a RotationRatingBar from
 * the com.willy.ratingbar library. The inflate overloads build the view tree and hand its root to
 * bind, which looks up each child by id in field order. If all twelve are found, bind returns a
 * binding holding them; otherwise it throws at the first missing one and no binding is created.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.willy.ratingbar.RotationRatingBar;

/**
 * Every field is final and set once in the private constructor, so a binding refers to the same
 * view instances for its whole lifetime.
 */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView btnLate;

  @NonNull
  public final AppCompatButton btnRate;

  @NonNull
  public final TextView dialogRatingButtonNegative;

  @NonNull
  public final TextView dialogRatingButtonPositive;

  @NonNull
  public final LinearLayout dialogRatingButtons;

  @NonNull
  public final TextView dialogRatingContent;

  @NonNull
  public final ImageView dialogRatingIcon;

  /**
   * Shares its id with the platform RatingBar in DialogFeedbackBinding, but here the generic
   * result of findChildViewById is taken as a RotationRatingBar. A layout declaring another class
   * for this id would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final RotationRatingBar dialogRatingRatingBar;

  @NonNull
  public final TextView dialogRatingTitle;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final TextView tv;

  private DialogRatingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView btnLate, @NonNull AppCompatButton btnRate,
      @NonNull TextView dialogRatingButtonNegative, @NonNull TextView dialogRatingButtonPositive,
      @NonNull LinearLayout dialogRatingButtons, @NonNull TextView dialogRatingContent,
      @NonNull ImageView dialogRatingIcon, @NonNull RotationRatingBar dialogRatingRatingBar,
      @NonNull TextView dialogRatingTitle, @NonNull ImageView star2, @NonNull TextView tv) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnLate = btnLate;
    this.btnRate = btnRate;
    this.dialogRatingButtonNegative = dialogRatingButtonNegative;
    this.dialogRatingButtonPositive = dialogRatingButtonPositive;
    this.dialogRatingButtons = dialogRatingButtons;
    this.dialogRatingContent = dialogRatingContent;
    this.dialogRatingIcon = dialogRatingIcon;
    this.dialogRatingRatingBar = dialogRatingRatingBar;
    this.dialogRatingTitle = dialogRatingTitle;
    this.star2 = star2;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent provide layout params while attaching stays
    // under the caller's flag. A true flag needs a non-null parent because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Twelve lookups in field order, with id updated before each one, so on exit it holds the id
    // whose lookup failed. Example: arrow and btnLate are found but btnRate is absent. The block
    // exits with id equal to R.id.btnRate, the remaining nine views are never searched, and the
    // message ends in id/btnRate.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btnLate;
      TextView btnLate = ViewBindings.findChildViewById(rootView, id);
      if (btnLate == null) {
        break missingId;
      }

      id = R.id.btnRate;
      AppCompatButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.dialog_rating_button_negative;
      TextView dialogRatingButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonNegative == null) {
        break missingId;
      }

      id = R.id.dialog_rating_button_positive;
      TextView dialogRatingButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_rating_buttons;
      LinearLayout dialogRatingButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtons == null) {
        break missingId;
      }

      id = R.id.dialog_rating_content;
      TextView dialogRatingContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingContent == null) {
        break missingId;
      }

      id = R.id.dialog_rating_icon;
      ImageView dialogRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingIcon == null) {
        break missingId;
      }

      id = R.id.dialog_rating_rating_bar;
      RotationRatingBar dialogRatingRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingRatingBar == null) {
        break missingId;
      }

      id = R.id.dialog_rating_title;
      TextView dialogRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingTitle == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The root must be a
      // RelativeLayout, or the cast throws.
      return new DialogRatingBinding((RelativeLayout) rootView, arrow, btnLate, btnRate,
          dialogRatingButtonNegative, dialogRatingButtonPositive, dialogRatingButtons,
          dialogRatingContent, dialogRatingIcon, dialogRatingRatingBar, dialogRatingTitle, star2, tv);
    }
    // The message uses the package-qualified resource name, for example
    // "com.evnovia.pdfscanner:id/star2", so it names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
