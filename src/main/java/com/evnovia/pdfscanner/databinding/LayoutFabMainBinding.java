/*
 * Gives typed access to four views of the layout_fab_main layout, which has a RelativeLayout root.
 * inflate builds the view tree and passes it to bind. bind looks up each child by ID in turn, then
 * either returns a binding holding all of them or throws an exception that names the first ID it
 * could not find.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class LayoutFabMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnCamera;

  @NonNull
  public final AppCompatImageButton btnFabMain;

  @NonNull
  public final LinearLayoutCompat btnGallery;

  @NonNull
  public final View viewOverlay;

  private LayoutFabMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btnCamera, @NonNull AppCompatImageButton btnFabMain,
      @NonNull LinearLayoutCompat btnGallery, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnFabMain = btnFabMain;
    this.btnGallery = btnGallery;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the view is attached only below. When
    // attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.layout_fab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFabMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that failed,
    // so the code after the block reports exactly that one.
    missingId: {
      id = R.id.btn_camera;
      LinearLayoutCompat btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_fab_main;
      AppCompatImageButton btnFabMain = ViewBindings.findChildViewById(rootView, id);
      if (btnFabMain == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      LinearLayoutCompat btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutFabMainBinding((RelativeLayout) rootView, btnCamera, btnFabMain, btnGallery,
          viewOverlay);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
