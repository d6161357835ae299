/*
 * Wraps the element_prop_menu_layout tree: a FrameLayout root, also exposed as menuLayout, plus a
 * required delete button that bind looks up. inflate builds the tree and passes it to bind, which
 * throws with the resource name if the button is missing.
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

public final class ElementPropMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView delButton;

  @NonNull
  public final FrameLayout menuLayout;

  private ElementPropMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView delButton, @NonNull FrameLayout menuLayout) {
    this.rootView = rootView;
    this.delButton = delButton;
    this.menuLayout = menuLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementPropMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementPropMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.element_prop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementPropMenuLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delButton;
      AppCompatImageView delButton = ViewBindings.findChildViewById(rootView, id);
      if (delButton == null) {
        break missingId;
      }

      // menuLayout is the root itself, not a child lookup. It needs no null check, and getRoot
      // returns the same object.
      FrameLayout menuLayout = (FrameLayout) rootView;

      return new ElementPropMenuLayoutBinding((FrameLayout) rootView, delButton, menuLayout);
    }
    // Reached only through the break, so id holds R.id.delButton, the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
