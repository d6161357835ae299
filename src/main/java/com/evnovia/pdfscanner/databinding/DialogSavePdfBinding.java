/*
 * Binds the dialog_save_pdf layout to typed fields: a LinearLayout holding a TextInputEditText and
 * two text views. inflate passes the inflated root to bind. bind finds the three children by id,
 * in the order bt_close, bt_save, editText2, and either builds the binding or throws naming the
 * first missing id.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogSavePdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btClose;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final TextInputEditText editText2;

  /**
   * Same object that getRoot returns, exposed a second time under this field name.
   */
  @NonNull
  public final LinearLayout savePDFLayout;

  private DialogSavePdfBinding(@NonNull LinearLayout rootView, @NonNull TextView btClose,
      @NonNull TextView btSave, @NonNull TextInputEditText editText2,
      @NonNull LinearLayout savePDFLayout) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btSave = btSave;
    this.editText2 = editText2;
    this.savePDFLayout = savePDFLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens afterwards via addView, so passing
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_close;
      TextView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_save;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.editText2;
      TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      // The root needs no lookup, so only the three child ids can trigger the exception. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout savePDFLayout = (LinearLayout) rootView;

      return new DialogSavePdfBinding((LinearLayout) rootView, btClose, btSave, editText2,
          savePDFLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
