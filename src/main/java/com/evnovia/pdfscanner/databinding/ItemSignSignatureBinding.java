/*
 * Gives typed access to the card and the remove icon in the item_sign_signature layout, under a
 * FrameLayout root. Inflation feeds the root into bind, which checks the card first and then the
 * icon. Bind returns a holder only when both are present; otherwise it throws NullPointerException
 * naming the first one missing.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSignSignatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardItem;

  @NonNull
  public final AppCompatImageView imgRemove;

  private ItemSignSignatureBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardItem, @NonNull AppCompatImageView imgRemove) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.imgRemove = imgRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the returned view is the item root; the explicit addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignSignatureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_item;
      MaterialCardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      // Checked after the card, so when both are missing the error names card_item, not
      // img_remove.
      id = R.id.img_remove;
      AppCompatImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here.
      return new ItemSignSignatureBinding((FrameLayout) rootView, cardItem, imgRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
