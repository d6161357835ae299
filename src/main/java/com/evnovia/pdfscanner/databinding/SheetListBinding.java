/*
 * Holds typed references to the views of the sheet_list layout: one image view, ten
 * LinearLayoutCompat rows and three text views, all under a LinearLayout root. Callers either
 * inflate the layout, which then calls bind, or pass an existing root straight to bind. bind looks
 * up every child by id and builds the binding only when all fourteen are found. Otherwise it
 * throws an exception that names the first id it could not find.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class SheetListBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind; getRoot hands it back typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemViewAcFilesHolderIv;

  @NonNull
  public final LinearLayoutCompat lytCopyTo;

  @NonNull
  public final LinearLayoutCompat lytDelete;

  @NonNull
  public final LinearLayoutCompat lytEmail;

  @NonNull
  public final LinearLayoutCompat lytFileInfo;

  @NonNull
  public final LinearLayoutCompat lytOpenOtherFile;

  @NonNull
  public final LinearLayoutCompat lytRearrange;

  @NonNull
  public final LinearLayoutCompat lytRename;

  @NonNull
  public final LinearLayoutCompat lytSetting;

  @NonNull
  public final LinearLayoutCompat lytShare;

  @NonNull
  public final LinearLayoutCompat lytSign;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private SheetListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemViewAcFilesHolderIv,
      @NonNull LinearLayoutCompat lytCopyTo, @NonNull LinearLayoutCompat lytDelete,
      @NonNull LinearLayoutCompat lytEmail, @NonNull LinearLayoutCompat lytFileInfo,
      @NonNull LinearLayoutCompat lytOpenOtherFile, @NonNull LinearLayoutCompat lytRearrange,
      @NonNull LinearLayoutCompat lytRename, @NonNull LinearLayoutCompat lytSetting,
      @NonNull LinearLayoutCompat lytShare, @NonNull LinearLayoutCompat lytSign,
      @NonNull TextView tvDate, @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.itemViewAcFilesHolderIv = itemViewAcFilesHolderIv;
    this.lytCopyTo = lytCopyTo;
    this.lytDelete = lytDelete;
    this.lytEmail = lytEmail;
    this.lytFileInfo = lytFileInfo;
    this.lytOpenOtherFile = lytOpenOtherFile;
    this.lytRearrange = lytRearrange;
    this.lytRename = lytRename;
    this.lytSetting = lytSetting;
    this.lytShare = lytShare;
    this.lytSign = lytSign;
    this.tvDate = tvDate;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so layout params declared on the layout's root are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below, so bind receives this layout's own
    // root; inflate with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.sheet_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can report whichever lookup
    // ran last.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the constructor;
    // reaching the return means all fourteen views were found.
    missingId: {
      id = R.id.itemView_acFilesHolder_Iv;
      // findChildViewById searches the root's descendants, so a view may sit at any depth under
      // the root.
      AppCompatImageView itemViewAcFilesHolderIv = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAcFilesHolderIv == null) {
        break missingId;
      }

      id = R.id.lyt_copyTo;
      LinearLayoutCompat lytCopyTo = ViewBindings.findChildViewById(rootView, id);
      if (lytCopyTo == null) {
        break missingId;
      }

      id = R.id.lyt_delete;
      LinearLayoutCompat lytDelete = ViewBindings.findChildViewById(rootView, id);
      if (lytDelete == null) {
        break missingId;
      }

      id = R.id.lyt_email;
      LinearLayoutCompat lytEmail = ViewBindings.findChildViewById(rootView, id);
      if (lytEmail == null) {
        break missingId;
      }

      id = R.id.lyt_file_info;
      LinearLayoutCompat lytFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytFileInfo == null) {
        break missingId;
      }

      id = R.id.lyt_open_other_file;
      LinearLayoutCompat lytOpenOtherFile = ViewBindings.findChildViewById(rootView, id);
      if (lytOpenOtherFile == null) {
        break missingId;
      }

      // The order of checks only affects the error message: if both lyt_rearrange and lyt_rename
      // were absent, the exception would name lyt_rearrange because its check runs first.
      id = R.id.lyt_rearrange;
      LinearLayoutCompat lytRearrange = ViewBindings.findChildViewById(rootView, id);
      if (lytRearrange == null) {
        break missingId;
      }

      id = R.id.lyt_rename;
      LinearLayoutCompat lytRename = ViewBindings.findChildViewById(rootView, id);
      if (lytRename == null) {
        break missingId;
      }

      id = R.id.lyt_setting;
      LinearLayoutCompat lytSetting = ViewBindings.findChildViewById(rootView, id);
      if (lytSetting == null) {
        break missingId;
      }

      id = R.id.lyt_share;
      LinearLayoutCompat lytShare = ViewBindings.findChildViewById(rootView, id);
      if (lytShare == null) {
        break missingId;
      }

      id = R.id.lyt_sign;
      LinearLayoutCompat lytSign = ViewBindings.findChildViewById(rootView, id);
      if (lytSign == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // every child was found.
      return new SheetListBinding((LinearLayout) rootView, itemViewAcFilesHolderIv, lytCopyTo,
          lytDelete, lytEmail, lytFileInfo, lytOpenOtherFile, lytRearrange, lytRename, lytSetting,
          lytShare, lytSign, tvDate, tvFileName, tvFileSize);
    }
    // Turns the numeric id into its full resource name for the message; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
