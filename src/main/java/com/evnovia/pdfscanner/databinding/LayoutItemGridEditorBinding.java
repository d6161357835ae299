/*
 * Gives typed access to the views of the layout_item_grid_editor layout, whose root is a CardView.
 * inflate creates the view tree and hands it to bind. bind fetches each child by ID in a fixed
 * order and builds the binding only when every lookup succeeds. If any lookup fails, it throws
 * with the name of the first missing ID, so callers get either a complete binding or an exception.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class LayoutItemGridEditorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bottomMenuView;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final AppCompatImageButton delete;

  @NonNull
  public final AppCompatImageButton extramenu;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout lytParent;

  @NonNull
  public final AppCompatTextView pageIndex;

  @NonNull
  public final AppCompatImageButton rotatLeft;

  @NonNull
  public final AppCompatImageButton rotateRight;

  private LayoutItemGridEditorBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bottomMenuView, @NonNull CardView cardParent,
      @NonNull AppCompatImageButton delete, @NonNull AppCompatImageButton extramenu,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout lytParent,
      @NonNull AppCompatTextView pageIndex, @NonNull AppCompatImageButton rotatLeft,
      @NonNull AppCompatImageButton rotateRight) {
    this.rootView = rootView;
    this.bottomMenuView = bottomMenuView;
    this.cardParent = cardParent;
    this.delete = delete;
    this.extramenu = extramenu;
    this.image = image;
    this.lytParent = lytParent;
    this.pageIndex = pageIndex;
    this.rotatLeft = rotatLeft;
    this.rotateRight = rotateRight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGridEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGridEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attachment happens on the next line when
    // requested, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_item_grid_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGridEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labelled block with id set to the lookup that failed, and the code
    // after the block turns that into the exception message.
    missingId: {
      id = R.id.bottomMenuView;
      LinearLayout bottomMenuView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuView == null) {
        break missingId;
      }

      // No lookup is done for cardParent because it is the root cast to CardView. If the root is
      // not a CardView, the cast throws ClassCastException before the remaining IDs are checked.
      CardView cardParent = (CardView) rootView;

      // The lookups run in this order, so when several views are absent the message names the
      // first of delete, extramenu, image, lyt_parent, pageIndex, rotatLeft and rotateRight that
      // is missing.
      id = R.id.delete;
      AppCompatImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.extramenu;
      AppCompatImageButton extramenu = ViewBindings.findChildViewById(rootView, id);
      if (extramenu == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      RelativeLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.pageIndex;
      AppCompatTextView pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }

      id = R.id.rotatLeft;
      AppCompatImageButton rotatLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotatLeft == null) {
        break missingId;
      }

      id = R.id.rotateRight;
      AppCompatImageButton rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as cardParent.
      return new LayoutItemGridEditorBinding((CardView) rootView, bottomMenuView, cardParent, delete,
          extramenu, image, lytParent, pageIndex, rotatLeft, rotateRight);
    }
    // getResourceName gives the readable name of the failing ID, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
