/*
 * Binds the dialog_create_password layout: a FrameLayout root holding a text input, a
 * TextInputLayout, and two text views for the cancel and ok actions. inflate returns a detached
 * tree unless attaching is requested, then bind resolves the children and throws on the first one
 * missing. The root appears both as the private rootView returned by getRoot and as the public
 * field root, and they are one object.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText edtFolderName;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  /**
   * Same view as rootView: bind casts the root instead of looking it up, so this field can never
   * differ from getRoot().
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private DialogCreatePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText edtFolderName, @NonNull TextInputLayout etPasswordLayout,
      @NonNull FrameLayout root, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.edtFolderName = edtFolderName;
    this.etPasswordLayout = etPasswordLayout;
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true it must be non-null
    // for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.edt_folder_name;
      TextInputEditText edtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtFolderName == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself, but it throws ClassCastException if the
      // root is not a FrameLayout. Because this cast sits between the lookups, a wrong root type
      // is only detected after the first two children were found.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogCreatePasswordBinding((FrameLayout) rootView, edtFolderName, etPasswordLayout,
          root, tvCancel, tvOk);
    }
    // For example, a layout without tv_ok passes the earlier lookups and reports the full resource
    // name of R.id.tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
