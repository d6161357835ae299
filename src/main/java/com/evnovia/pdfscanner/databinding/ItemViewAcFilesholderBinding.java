/*
 * Gives typed access to the views of a file row in the item_view_ac_filesholder layout: an inner
 * frame, file type icon, menu icon, check box, name and size texts, a menu container and a date
 * text. Both inflate overloads end in bind, which resolves each child by id in a fixed order. bind
 * returns the holder only when all nine children are found, and throws a NullPointerException
 * naming the first one missing otherwise. The root card is also published as rllMain, so getRoot
 * and rllMain point at one view.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemViewAcFilesholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Card found by id cd_frame inside the row; it is a separate view from the root card.
   */
  @NonNull
  public final MaterialCardView cdFrame;

  @NonNull
  public final AppCompatImageView imgFileType;

  @NonNull
  public final AppCompatImageView itemViewAcFilesHolderBtnMenu;

  @NonNull
  public final CheckBox itemViewAcFilesHolderCheckBox;

  @NonNull
  public final AppCompatTextView itemViewAcFilesHolderFileNameTV;

  @NonNull
  public final TextView itemViewAcFilesHolderFileSizeTV;

  /**
   * Holds the root card rather than a looked-up child, and is the same object getRoot returns.
   */
  @NonNull
  public final MaterialCardView rllMain;

  /**
   * Container found by id rll_menu, separate from the menu icon, so code can address the icon or
   * its surrounding layout.
   */
  @NonNull
  public final RelativeLayout rllMenu;

  @NonNull
  public final TextView tvDate;

  private ItemViewAcFilesholderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cdFrame, @NonNull AppCompatImageView imgFileType,
      @NonNull AppCompatImageView itemViewAcFilesHolderBtnMenu,
      @NonNull CheckBox itemViewAcFilesHolderCheckBox,
      @NonNull AppCompatTextView itemViewAcFilesHolderFileNameTV,
      @NonNull TextView itemViewAcFilesHolderFileSizeTV, @NonNull MaterialCardView rllMain,
      @NonNull RelativeLayout rllMenu, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cdFrame = cdFrame;
    this.imgFileType = imgFileType;
    this.itemViewAcFilesHolderBtnMenu = itemViewAcFilesHolderBtnMenu;
    this.itemViewAcFilesHolderCheckBox = itemViewAcFilesHolderCheckBox;
    this.itemViewAcFilesHolderFileNameTV = itemViewAcFilesHolderFileNameTV;
    this.itemViewAcFilesHolderFileSizeTV = itemViewAcFilesHolderFileSizeTV;
    this.rllMain = rllMain;
    this.rllMenu = rllMenu;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAcFilesholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAcFilesholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflate returns the row root and leaves attaching to the
    // addView below; a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_view_ac_filesholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAcFilesholderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Order of checks is cd_frame, file type, menu, check box, name, size, rll_menu, date. With
    // several missing, the error names the earliest in this order.
    missingId: {
      id = R.id.cd_frame;
      MaterialCardView cdFrame = ViewBindings.findChildViewById(rootView, id);
      if (cdFrame == null) {
        break missingId;
      }

      id = R.id.img_file_type;
      AppCompatImageView imgFileType = ViewBindings.findChildViewById(rootView, id);
      if (imgFileType == null) {
        break missingId;
      }

      id = R.id.itemView_acFilesHolder_btnMenu;
      AppCompatImageView itemViewAcFilesHolderBtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAcFilesHolderBtnMenu == null) {
        break missingId;
      }

      id = R.id.itemView_acFilesHolder_checkBox;
      CheckBox itemViewAcFilesHolderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAcFilesHolderCheckBox == null) {
        break missingId;
      }

      id = R.id.itemView_acFilesHolder_FileNameTV;
      AppCompatTextView itemViewAcFilesHolderFileNameTV = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAcFilesHolderFileNameTV == null) {
        break missingId;
      }

      id = R.id.itemView_acFilesHolder_FileSizeTV;
      TextView itemViewAcFilesHolderFileSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAcFilesHolderFileSizeTV == null) {
        break missingId;
      }

      // rllMain takes the root itself, so no id lookup happens here. A root that is not a
      // MaterialCardView throws ClassCastException at this point, before rll_menu and tv_date are
      // checked.
      MaterialCardView rllMain = (MaterialCardView) rootView;

      id = R.id.rll_menu;
      RelativeLayout rllMenu = ViewBindings.findChildViewById(rootView, id);
      if (rllMenu == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemViewAcFilesholderBinding((MaterialCardView) rootView, cdFrame, imgFileType,
          itemViewAcFilesHolderBtnMenu, itemViewAcFilesHolderCheckBox,
          itemViewAcFilesHolderFileNameTV, itemViewAcFilesHolderFileSizeTV, rllMain, rllMenu,
          tvDate);
    }
    // The id left from the failed lookup is turned into its resource name, so the exception says
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
