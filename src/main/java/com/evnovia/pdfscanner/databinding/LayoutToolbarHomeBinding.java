/*
 * Gives typed access to the search button of the layout_toolbar_home layout, which has a
 * LinearLayoutCompat root. inflate creates the view tree and bind looks up the single required
 * child. bind returns the binding or throws an exception naming the ID it could not find.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class LayoutToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnSearch;

  private LayoutToolbarHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters, and the view is added only when attachToParent is true.
    // The parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btn_search is absent, the break leaves the block with id pointing at it for the error
      // message.
      id = R.id.btn_search;
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new LayoutToolbarHomeBinding((LinearLayoutCompat) rootView, btnSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
