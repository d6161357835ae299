/*
 * Gives typed access to the views of a folder card in the item_view_ac_files_folder layout: an
 * inner frame, delete and edit icons, a name label, an icon, count and date texts. Inflation
 * always passes the root to bind. bind looks the children up by id in declaration order and builds
 * the holder only when every one is found. The outer card is exposed twice: through getRoot and
 * through rllMain. A missing child ends bind with a NullPointerException naming that child's id.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemViewAcFilesFolderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Inner card found by the id cd_frame below the root, distinct from the root card itself.
   */
  @NonNull
  public final MaterialCardView cdFrame;

  @NonNull
  public final AppCompatImageView itemViewAcFilesHolderBtnDelete;

  @NonNull
  public final AppCompatImageView itemViewAcFilesHolderBtnEdit;

  @NonNull
  public final AppCompatTextView itemViewAcFilesHolderFileNameTV;

  @NonNull
  public final AppCompatImageView itemViewAcFilesHolderIv;

  /**
   * Not looked up by id: bind assigns the root here, so rllMain and getRoot return the same view.
   */
  @NonNull
  public final MaterialCardView rllMain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  private ItemViewAcFilesFolderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cdFrame,
      @NonNull AppCompatImageView itemViewAcFilesHolderBtnDelete,
      @NonNull AppCompatImageView itemViewAcFilesHolderBtnEdit,
      @NonNull AppCompatTextView itemViewAcFilesHolderFileNameTV,
      @NonNull AppCompatImageView itemViewAcFilesHolderIv, @NonNull MaterialCardView rllMain,
      @NonNull TextView tvCount, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cdFrame = cdFrame;
    this.itemViewAcFilesHolderBtnDelete = itemViewAcFilesHolderBtnDelete;
    this.itemViewAcFilesHolderBtnEdit = itemViewAcFilesHolderBtnEdit;
    this.itemViewAcFilesHolderFileNameTV = itemViewAcFilesHolderFileNameTV;
    this.itemViewAcFilesHolderIv = itemViewAcFilesHolderIv;
    this.rllMain = rllMain;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAcFilesFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAcFilesFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the returned view is the item root; attaching is done only by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_ac_files_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAcFilesFolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Children are checked as cd_frame, delete, edit, file name, icon, count, date. If several are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.cd_frame;
      MaterialCardView cdFrame = ViewBindings.findChildViewById(rootView, id);
      if (cdFrame == null) {
        break missingId;
      }

      id = R.id.itemView_acFilesHolder_btnDelete;
      AppCompatImageView itemViewAcFilesHolderBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAcFilesHolderBtnDelete == null) {
        break missingId;
      }

      id = R.id.itemView_acFilesHolder_btnEdit;
      AppCompatImageView itemViewAcFilesHolderBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAcFilesHolderBtnEdit == null) {
        break missingId;
      }

      id = R.id.itemView_acFilesHolder_FileNameTV;
      AppCompatTextView itemViewAcFilesHolderFileNameTV = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAcFilesHolderFileNameTV == null) {
        break missingId;
      }

      id = R.id.itemView_acFilesHolder_Iv;
      AppCompatImageView itemViewAcFilesHolderIv = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAcFilesHolderIv == null) {
        break missingId;
      }

      // The root stands in for rllMain. If the root is not a MaterialCardView this cast throws
      // ClassCastException, even when tv_count or tv_date would also be missing.
      MaterialCardView rllMain = (MaterialCardView) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemViewAcFilesFolderBinding((MaterialCardView) rootView, cdFrame,
          itemViewAcFilesHolderBtnDelete, itemViewAcFilesHolderBtnEdit,
          itemViewAcFilesHolderFileNameTV, itemViewAcFilesHolderIv, rllMain, tvCount, tvDate);
    }
    // id holds the failed lookup, so the resource name in the message is that of the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
