/*
 * Holds the views of the signature_item layout: a delete button, a SignatureView and the root
 * FrameLayout, which is exposed both as the root and as freehanditem. inflate always inflates
 * unattached, attaches by hand if asked, then calls bind. bind finds the two children by id and
 * throws an exception naming the first one that is missing.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.pdfdigitalsignature.Signature.SignatureView;

public final class SignatureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton deleteSignature;

  /**
   * Refers to the same FrameLayout as rootView, so anything done through one field affects the
   * other.
   */
  @NonNull
  public final FrameLayout freehanditem;

  @NonNull
  public final SignatureView signatureview;

  private SignatureItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton deleteSignature, @NonNull FrameLayout freehanditem,
      @NonNull SignatureView signatureview) {
    this.rootView = rootView;
    this.deleteSignature = deleteSignature;
    this.freehanditem = freehanditem;
    this.signatureview = signatureview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.signature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the constructor.
    missingId: {
      id = R.id.deleteSignature;
      AppCompatImageButton deleteSignature = ViewBindings.findChildViewById(rootView, id);
      if (deleteSignature == null) {
        break missingId;
      }

      // The root layout itself serves as the freehand item container
      FrameLayout freehanditem = (FrameLayout) rootView;

      id = R.id.signatureview;
      // If deleteSignature is missing, this lookup never runs and the message names
      // deleteSignature.
      SignatureView signatureview = ViewBindings.findChildViewById(rootView, id);
      if (signatureview == null) {
        break missingId;
      }

      // Needs the layout's root to be a FrameLayout; the earlier cast for freehanditem would
      // already have failed otherwise.
      return new SignatureItemBinding((FrameLayout) rootView, deleteSignature, freehanditem,
          signatureview);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
