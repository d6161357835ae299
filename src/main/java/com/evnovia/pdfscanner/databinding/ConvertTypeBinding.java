/*
 * Binds the convert_type layout, a LinearLayout root with six LinearLayoutCompat rows. inflate
 * produces a detached tree, attaches it to the parent only on request, and then calls bind. bind
 * resolves the six rows by id in the order they are declared. The labeled block exits with id set
 * to the first row not found, and the code after it turns that id into a resource name for a
 * NullPointerException. When all six rows are found, the binding keeps them for its whole life.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class ConvertTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDocToPdf;

  @NonNull
  public final LinearLayoutCompat llImgToDoc;

  @NonNull
  public final LinearLayoutCompat llImgToXls;

  @NonNull
  public final LinearLayoutCompat llPdfToDoc;

  @NonNull
  public final LinearLayoutCompat llPptToPdf;

  @NonNull
  public final LinearLayoutCompat llXlsToPdf;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found.
   */
  private ConvertTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llDocToPdf, @NonNull LinearLayoutCompat llImgToDoc,
      @NonNull LinearLayoutCompat llImgToXls, @NonNull LinearLayoutCompat llPdfToDoc,
      @NonNull LinearLayoutCompat llPptToPdf, @NonNull LinearLayoutCompat llXlsToPdf) {
    this.rootView = rootView;
    this.llDocToPdf = llDocToPdf;
    this.llImgToDoc = llImgToDoc;
    this.llImgToXls = llImgToXls;
    this.llPdfToDoc = llPdfToDoc;
    this.llPptToPdf = llPptToPdf;
    this.llXlsToPdf = llXlsToPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvertTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvertTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still contributes layout parameters even though false is passed; the add happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.convert_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvertTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookup order matters only for the error: if both llImgToXls and llPptToPdf were missing,
    // the message would report llImgToXls, since it is checked first.
    missingId: {
      id = R.id.llDocToPdf;
      LinearLayoutCompat llDocToPdf = ViewBindings.findChildViewById(rootView, id);
      if (llDocToPdf == null) {
        break missingId;
      }

      id = R.id.llImgToDoc;
      LinearLayoutCompat llImgToDoc = ViewBindings.findChildViewById(rootView, id);
      if (llImgToDoc == null) {
        break missingId;
      }

      id = R.id.llImgToXls;
      LinearLayoutCompat llImgToXls = ViewBindings.findChildViewById(rootView, id);
      if (llImgToXls == null) {
        break missingId;
      }

      id = R.id.llPdfToDoc;
      LinearLayoutCompat llPdfToDoc = ViewBindings.findChildViewById(rootView, id);
      if (llPdfToDoc == null) {
        break missingId;
      }

      id = R.id.llPptToPdf;
      LinearLayoutCompat llPptToPdf = ViewBindings.findChildViewById(rootView, id);
      if (llPptToPdf == null) {
        break missingId;
      }

      id = R.id.llXlsToPdf;
      LinearLayoutCompat llXlsToPdf = ViewBindings.findChildViewById(rootView, id);
      if (llXlsToPdf == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ConvertTypeBinding((LinearLayout) rootView, llDocToPdf, llImgToDoc, llImgToXls,
          llPdfToDoc, llPptToPdf, llXlsToPdf);
    }
    // Uses the id left by the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
