/*
 * Holds the root RelativeLayout of the edit_pdf_list_image_dialog layout and its one required
 * ImageView. inflate builds the tree, and bind looks up the image and throws at once if it is
 * absent.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class EditPdfListImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView editPdfListItemImageDialogImage;

  private EditPdfListImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editPdfListItemImageDialogImage) {
    this.rootView = rootView;
    this.editPdfListItemImageDialogImage = editPdfListItemImageDialogImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPdfListImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPdfListImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so passing attachToParent true with a
    // null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.edit_pdf_list_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPdfListImageDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets a missing view break out to the shared error path, with id still
    // holding the id that was looked up.
    missingId: {
      id = R.id.edit_pdf_list_item_image_dialog_image;
      ImageView editPdfListItemImageDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (editPdfListItemImageDialogImage == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new EditPdfListImageDialogBinding((RelativeLayout) rootView,
          editPdfListItemImageDialogImage);
    }
    // The exception message carries the resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
