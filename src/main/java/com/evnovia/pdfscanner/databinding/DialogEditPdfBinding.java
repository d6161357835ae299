/*
 * Binds the views of the dialog_edit_pdf layout to typed final fields so callers reach them
 * without findViewById: a LinearLayout root holding eight LinearLayoutCompat rows. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every row by id and either
 * builds the binding or throws, naming the first row it could not find. A binding is built only by
 * bind, so every public field is non-null once an instance exists.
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

/**
 * The private constructor only stores what bind found, and getRoot returns the inflated
 * LinearLayout.
 */
public final class DialogEditPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat lnlAddWatermark;

  @NonNull
  public final LinearLayoutCompat lnlEditPdf;

  @NonNull
  public final LinearLayoutCompat lnlLockPdf;

  @NonNull
  public final LinearLayoutCompat lnlOrganizePage;

  @NonNull
  public final LinearLayoutCompat lnlPdfToImage;

  @NonNull
  public final LinearLayoutCompat lnlSignPdf;

  @NonNull
  public final LinearLayoutCompat lnlSplitPdf;

  @NonNull
  public final LinearLayoutCompat lnlUnlockPdf;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null here.
   */
  private DialogEditPdfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat lnlAddWatermark, @NonNull LinearLayoutCompat lnlEditPdf,
      @NonNull LinearLayoutCompat lnlLockPdf, @NonNull LinearLayoutCompat lnlOrganizePage,
      @NonNull LinearLayoutCompat lnlPdfToImage, @NonNull LinearLayoutCompat lnlSignPdf,
      @NonNull LinearLayoutCompat lnlSplitPdf, @NonNull LinearLayoutCompat lnlUnlockPdf) {
    this.rootView = rootView;
    this.lnlAddWatermark = lnlAddWatermark;
    this.lnlEditPdf = lnlEditPdf;
    this.lnlLockPdf = lnlLockPdf;
    this.lnlOrganizePage = lnlOrganizePage;
    this.lnlPdfToImage = lnlPdfToImage;
    this.lnlSignPdf = lnlSignPdf;
    this.lnlSplitPdf = lnlSplitPdf;
    this.lnlUnlockPdf = lnlUnlockPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static DialogEditPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the inflater build layout params from
    // the parent, while the caller's flag alone decides attaching. Passing true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_edit_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing row still throws after the view has been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogEditPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if lnl_add_watermark and
    // lnl_edit_pdf are found but lnl_lock_pdf is not, id holds R.id.lnl_lock_pdf when the block is
    // left, and the later five rows are never searched.
    missingId: {
      id = R.id.lnl_add_watermark;
      LinearLayoutCompat lnlAddWatermark = ViewBindings.findChildViewById(rootView, id);
      if (lnlAddWatermark == null) {
        break missingId;
      }

      id = R.id.lnl_edit_pdf;
      LinearLayoutCompat lnlEditPdf = ViewBindings.findChildViewById(rootView, id);
      if (lnlEditPdf == null) {
        break missingId;
      }

      id = R.id.lnl_lock_pdf;
      LinearLayoutCompat lnlLockPdf = ViewBindings.findChildViewById(rootView, id);
      if (lnlLockPdf == null) {
        break missingId;
      }

      id = R.id.lnl_organize_page;
      LinearLayoutCompat lnlOrganizePage = ViewBindings.findChildViewById(rootView, id);
      if (lnlOrganizePage == null) {
        break missingId;
      }

      id = R.id.lnl_pdf_to_image;
      LinearLayoutCompat lnlPdfToImage = ViewBindings.findChildViewById(rootView, id);
      if (lnlPdfToImage == null) {
        break missingId;
      }

      id = R.id.lnl_sign_pdf;
      LinearLayoutCompat lnlSignPdf = ViewBindings.findChildViewById(rootView, id);
      if (lnlSignPdf == null) {
        break missingId;
      }

      id = R.id.lnl_split_pdf;
      LinearLayoutCompat lnlSplitPdf = ViewBindings.findChildViewById(rootView, id);
      if (lnlSplitPdf == null) {
        break missingId;
      }

      id = R.id.lnl_unlock_pdf;
      LinearLayoutCompat lnlUnlockPdf = ViewBindings.findChildViewById(rootView, id);
      if (lnlUnlockPdf == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the missing-view error.
      return new DialogEditPdfBinding((LinearLayout) rootView, lnlAddWatermark, lnlEditPdf,
          lnlLockPdf, lnlOrganizePage, lnlPdfToImage, lnlSignPdf, lnlSplitPdf, lnlUnlockPdf);
    }
    // getResourceName gives the package-qualified name, for example
    // "com.evnovia.pdfscanner:id/lnl_edit_pdf", so the message names the view instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id yields this exception, and callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
