/*
 * Binds the enter_password_dialog layout: a RelativeLayout root with two buttons, an input field
 * and three text views. inflate builds the tree detached, adds it to the parent if asked, and
 * passes it to bind. bind looks up the six views in a fixed order and builds the binding only when
 * all of them are present. If one is missing, bind throws a NullPointerException naming the first
 * missing id.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class EnterPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button enterPasswordDialogCancelBtn;

  @NonNull
  public final EditText enterPasswordDialogEditText;

  @NonNull
  public final Button enterPasswordDialogOkBtn;

  @NonNull
  public final TextView enterPasswordDialogResultTxt;

  @NonNull
  public final TextView enterPasswordDialogTitle;

  @NonNull
  public final TextView enterPasswordDialogTxt;

  private EnterPasswordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button enterPasswordDialogCancelBtn, @NonNull EditText enterPasswordDialogEditText,
      @NonNull Button enterPasswordDialogOkBtn, @NonNull TextView enterPasswordDialogResultTxt,
      @NonNull TextView enterPasswordDialogTitle, @NonNull TextView enterPasswordDialogTxt) {
    this.rootView = rootView;
    this.enterPasswordDialogCancelBtn = enterPasswordDialogCancelBtn;
    this.enterPasswordDialogEditText = enterPasswordDialogEditText;
    this.enterPasswordDialogOkBtn = enterPasswordDialogOkBtn;
    this.enterPasswordDialogResultTxt = enterPasswordDialogResultTxt;
    this.enterPasswordDialogTitle = enterPasswordDialogTitle;
    this.enterPasswordDialogTxt = enterPasswordDialogTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params because it is passed to inflate. However,
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.enter_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPasswordDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this order: cancel button, edit text, OK button, result text, title, text. id
    // is reassigned before each lookup, so after a break it names the view that failed, and later
    // views are never searched. For example, if the OK button is missing, the message carries the
    // resource name for enter_password_dialog_ok_btn, and the result-text, title and text lookups
    // are skipped.
    missingId: {
      id = R.id.enter_password_dialog_cancel_btn;
      Button enterPasswordDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.enter_password_dialog_edit_text;
      EditText enterPasswordDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordDialogEditText == null) {
        break missingId;
      }

      id = R.id.enter_password_dialog_ok_btn;
      Button enterPasswordDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.enter_password_dialog_result_txt;
      TextView enterPasswordDialogResultTxt = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordDialogResultTxt == null) {
        break missingId;
      }

      id = R.id.enter_password_dialog_title;
      TextView enterPasswordDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordDialogTitle == null) {
        break missingId;
      }

      id = R.id.enter_password_dialog_txt;
      TextView enterPasswordDialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordDialogTxt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast requires a RelativeLayout root.
      return new EnterPasswordDialogBinding((RelativeLayout) rootView, enterPasswordDialogCancelBtn,
          enterPasswordDialogEditText, enterPasswordDialogOkBtn, enterPasswordDialogResultTxt,
          enterPasswordDialogTitle, enterPasswordDialogTxt);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
