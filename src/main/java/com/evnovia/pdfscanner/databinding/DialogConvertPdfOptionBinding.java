/*
 * Binds the dialog_convert_pdf_option layout. Its LinearLayout root holds a close image button, a
 * save button, five option buttons, a name field, a password field with its TextInputLayout, and a
 * secure-PDF checkbox. inflate inflates the tree detached, attaches it to the parent only when
 * asked, and calls bind. bind finds the eleven children in a fixed order and either returns a
 * binding holding all of them or throws for the first missing id, so a partly filled binding is
 * never returned. The fields are final and public, so callers read the views straight from them.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogConvertPdfOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bt_close is also used by CollagesaveBinding, but here the lookup expects an
   * AppCompatImageButton; the id alone does not fix the view type across layouts.
   */
  @NonNull
  public final AppCompatImageButton btClose;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final AppCompatButton btnOptionCompression;

  @NonNull
  public final AppCompatButton btnOptionMargin;

  @NonNull
  public final AppCompatButton btnOptionOrientation;

  @NonNull
  public final AppCompatButton btnOptionPageSize;

  @NonNull
  public final AppCompatButton btnOptionSelectPageSize;

  @NonNull
  public final TextInputEditText editText2;

  @NonNull
  public final TextInputLayout editTextPassword;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final AppCompatCheckBox securePDF;

  private DialogConvertPdfOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btClose, @NonNull AppCompatButton btSave,
      @NonNull AppCompatButton btnOptionCompression, @NonNull AppCompatButton btnOptionMargin,
      @NonNull AppCompatButton btnOptionOrientation, @NonNull AppCompatButton btnOptionPageSize,
      @NonNull AppCompatButton btnOptionSelectPageSize, @NonNull TextInputEditText editText2,
      @NonNull TextInputLayout editTextPassword, @NonNull TextInputEditText password,
      @NonNull AppCompatCheckBox securePDF) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btSave = btSave;
    this.btnOptionCompression = btnOptionCompression;
    this.btnOptionMargin = btnOptionMargin;
    this.btnOptionOrientation = btnOptionOrientation;
    this.btnOptionPageSize = btnOptionPageSize;
    this.btnOptionSelectPageSize = btnOptionSelectPageSize;
    this.editText2 = editText2;
    this.editTextPassword = editTextPassword;
    this.password = password;
    this.securePDF = securePDF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertPdfOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertPdfOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent set layout parameters without attaching the tree; attachment follows and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_convert_pdf_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertPdfOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id holding the failing id, so the checks after it are
    // skipped. For example, if btn_option_margin is absent, the remaining seven lookups never run.
    missingId: {
      id = R.id.bt_close;
      AppCompatImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_save;
      AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btn_option_compression;
      AppCompatButton btnOptionCompression = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionCompression == null) {
        break missingId;
      }

      id = R.id.btn_option_margin;
      AppCompatButton btnOptionMargin = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionMargin == null) {
        break missingId;
      }

      id = R.id.btn_option_orientation;
      AppCompatButton btnOptionOrientation = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionOrientation == null) {
        break missingId;
      }

      id = R.id.btn_option_page_size;
      AppCompatButton btnOptionPageSize = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionPageSize == null) {
        break missingId;
      }

      id = R.id.btn_option_select_page_size;
      AppCompatButton btnOptionSelectPageSize = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionSelectPageSize == null) {
        break missingId;
      }

      id = R.id.editText2;
      TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      TextInputLayout editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      // Checked after editTextPassword, so a missing editTextPassword is reported ahead of a
      // missing password field.
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.securePDF;
      AppCompatCheckBox securePDF = ViewBindings.findChildViewById(rootView, id);
      if (securePDF == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; by now all eleven lookups
      // have succeeded.
      return new DialogConvertPdfOptionBinding((LinearLayout) rootView, btClose, btSave,
          btnOptionCompression, btnOptionMargin, btnOptionOrientation, btnOptionPageSize,
          btnOptionSelectPageSize, editText2, editTextPassword, password, securePDF);
    }
    // The message carries the full resource name of whichever id stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
