/*
 * Gives typed access to the card inside the item_sign_add layout, whose top view is a FrameLayout.
 * Inflation always ends in bind, which throws a NullPointerException naming card_item if the card
 * is absent, so any holder returned has its card.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSignAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardItem;

  private ItemSignAddBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardItem) {
    this.rootView = rootView;
    this.cardItem = cardItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the item root; attaching is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_item;
      MaterialCardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new ItemSignAddBinding((FrameLayout) rootView, cardItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
