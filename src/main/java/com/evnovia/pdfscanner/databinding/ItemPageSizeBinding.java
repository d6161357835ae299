/*
 * Gives typed access to the preview image, content container and two text views of the
 * item_page_size layout. Both inflate overloads build the view tree and pass its root to bind,
 * which looks each child up by id in a fixed order. A holder is returned only when all four
 * children are found; otherwise bind throws. getRoot returns the ConstraintLayout at the top of
 * that tree.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class ItemPageSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatTextView tvPageDesc;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  private ItemPageSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPreview, @NonNull ConstraintLayout layoutContent,
      @NonNull AppCompatTextView tvPageDesc, @NonNull AppCompatTextView tvPageTitle) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.layoutContent = layoutContent;
    this.tvPageDesc = tvPageDesc;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when a parent is given: the parent still supplies layout
    // params, but the view is added only by the addView below, and inflate returns the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_page_size, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageSizeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_preview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_page_desc;
      AppCompatTextView tvPageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPageDesc == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; binding any other kind of
      // root throws ClassCastException after all four lookups succeed.
      return new ItemPageSizeBinding((ConstraintLayout) rootView, imgPreview, layoutContent,
          tvPageDesc, tvPageTitle);
    }
    // id still holds the id that failed, so the message names that view, in the form
    // "package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
