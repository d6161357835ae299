/*
 * Holds typed references to the views of the activity_free_hand layout, found by id once when the
 * binding is created. inflate builds the view tree and hands it to bind. bind looks up each
 * required child in turn and throws, naming the missing id's resource, if any lookup fails. The
 * root view serves as both rootView and parentLayout, so it must be a LinearLayoutCompat. All
 * fields are final and nothing is rebound later.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.pdfdigitalsignature.Signature.SignatureView;

/**
 * Plain view binding with no observable data or rebinding, unlike the data-binding classes in this
 * package.
 */
public final class ActivityFreeHandBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final AppCompatImageButton btnRedo;

  @NonNull
  public final AppCompatImageButton btnUndo;

  @NonNull
  public final AppCompatImageView ivChooseColor;

  /**
   * Set by bind to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayoutCompat parentLayout;

  @NonNull
  public final RecyclerView rcvDrawColor;

  @NonNull
  public final AppCompatSeekBar sbBrushSize;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBrushSize;

  private ActivityFreeHandBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout banner, @NonNull AppCompatImageButton btnRedo,
      @NonNull AppCompatImageButton btnUndo, @NonNull AppCompatImageView ivChooseColor,
      @NonNull LinearLayoutCompat parentLayout, @NonNull RecyclerView rcvDrawColor,
      @NonNull AppCompatSeekBar sbBrushSize, @NonNull SignatureView signatureView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvBrushSize) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.ivChooseColor = ivChooseColor;
    this.parentLayout = parentLayout;
    this.rcvDrawColor = rcvDrawColor;
    this.sbBrushSize = sbBrushSize;
    this.signatureView = signatureView;
    this.toolbar = toolbar;
    this.tvBrushSize = tvBrushSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added here only on request; parent still provides
    // layout parameters, and it must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_free_hand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeHandBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error message names the one that
    // failed.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; reaching the return
    // means every required view was found.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView, so a view with this id anywhere
      // below the root matches.
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      AppCompatImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      AppCompatImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.iv_choose_color;
      AppCompatImageView ivChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseColor == null) {
        break missingId;
      }

      // Needs no lookup; this cast throws ClassCastException if the layout's root is not a
      // LinearLayoutCompat.
      LinearLayoutCompat parentLayout = (LinearLayoutCompat) rootView;

      id = R.id.rcv_draw_color;
      RecyclerView rcvDrawColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvDrawColor == null) {
        break missingId;
      }

      id = R.id.sb_brush_size;
      AppCompatSeekBar sbBrushSize = ViewBindings.findChildViewById(rootView, id);
      if (sbBrushSize == null) {
        break missingId;
      }

      id = R.id.signature_view;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_brush_size;
      AppCompatTextView tvBrushSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushSize == null) {
        break missingId;
      }

      return new ActivityFreeHandBinding((LinearLayoutCompat) rootView, banner, btnRedo, btnUndo,
          ivChooseColor, parentLayout, rcvDrawColor, sbBrushSize, signatureView, toolbar,
          tvBrushSize);
    }
    // getResourceName gives the full package:type/entry name of the last id tried; for example, if
    // the btn_undo lookup returned null, the message names that id rather than the banner checked
    // before it.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail immediately at bind time rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
