/*
 * Wraps the PDF-creator layout in a plain view binding with no observable state. The inflate
 * overloads create the view tree, and bind finds each required child by id in a fixed order,
 * wrapping the included toolbar in ToolbarBinding. If any id is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class ActivityPdfCreaterBinding implements ViewBinding {
  /**
   * The root must be a LinearLayoutCompat; bind casts to it and getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final LinearLayout collageOption;

  @NonNull
  public final HorizontalScrollView collageParent;

  @NonNull
  public final LinearLayout eightxoneview;

  @NonNull
  public final LinearLayout listParentView;

  @NonNull
  public final LinearLayout oneimageview;

  @NonNull
  public final LinearLayout onextwoview;

  @NonNull
  public final LinearLayout threexthreeview;

  @NonNull
  public final LinearLayout threextwoview;

  /**
   * This is the included toolbar's own binding, not a raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout twoxoneview;

  @NonNull
  public final LinearLayout twoxthreeview;

  @NonNull
  public final LinearLayout twoxtwoview;

  private ActivityPdfCreaterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout banner, @NonNull LinearLayout collageOption,
      @NonNull HorizontalScrollView collageParent, @NonNull LinearLayout eightxoneview,
      @NonNull LinearLayout listParentView, @NonNull LinearLayout oneimageview,
      @NonNull LinearLayout onextwoview, @NonNull LinearLayout threexthreeview,
      @NonNull LinearLayout threextwoview, @NonNull ToolbarBinding toolbar,
      @NonNull LinearLayout twoxoneview, @NonNull LinearLayout twoxthreeview,
      @NonNull LinearLayout twoxtwoview) {
    this.rootView = rootView;
    this.banner = banner;
    this.collageOption = collageOption;
    this.collageParent = collageParent;
    this.eightxoneview = eightxoneview;
    this.listParentView = listParentView;
    this.oneimageview = oneimageview;
    this.onextwoview = onextwoview;
    this.threexthreeview = threexthreeview;
    this.threextwoview = threextwoview;
    this.toolbar = toolbar;
    this.twoxoneview = twoxoneview;
    this.twoxthreeview = twoxthreeview;
    this.twoxtwoview = twoxtwoview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfCreaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfCreaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false. With true, inflate would return the parent
    // rather than the new root, and bind would look up ids in the wrong tree. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_pdf_creater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfCreaterBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below. Only a complete
    // set of views reaches the constructor call.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collageOption;
      LinearLayout collageOption = ViewBindings.findChildViewById(rootView, id);
      if (collageOption == null) {
        break missingId;
      }

      id = R.id.collageParent;
      HorizontalScrollView collageParent = ViewBindings.findChildViewById(rootView, id);
      if (collageParent == null) {
        break missingId;
      }

      id = R.id.eightxoneview;
      LinearLayout eightxoneview = ViewBindings.findChildViewById(rootView, id);
      if (eightxoneview == null) {
        break missingId;
      }

      id = R.id.listParentView;
      LinearLayout listParentView = ViewBindings.findChildViewById(rootView, id);
      if (listParentView == null) {
        break missingId;
      }

      id = R.id.oneimageview;
      LinearLayout oneimageview = ViewBindings.findChildViewById(rootView, id);
      if (oneimageview == null) {
        break missingId;
      }

      id = R.id.onextwoview;
      LinearLayout onextwoview = ViewBindings.findChildViewById(rootView, id);
      if (onextwoview == null) {
        break missingId;
      }

      id = R.id.threexthreeview;
      LinearLayout threexthreeview = ViewBindings.findChildViewById(rootView, id);
      if (threexthreeview == null) {
        break missingId;
      }

      id = R.id.threextwoview;
      LinearLayout threextwoview = ViewBindings.findChildViewById(rootView, id);
      if (threextwoview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout that ToolbarBinding
      // then wraps.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.twoxoneview;
      LinearLayout twoxoneview = ViewBindings.findChildViewById(rootView, id);
      if (twoxoneview == null) {
        break missingId;
      }

      id = R.id.twoxthreeview;
      LinearLayout twoxthreeview = ViewBindings.findChildViewById(rootView, id);
      if (twoxthreeview == null) {
        break missingId;
      }

      id = R.id.twoxtwoview;
      LinearLayout twoxtwoview = ViewBindings.findChildViewById(rootView, id);
      if (twoxtwoview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityPdfCreaterBinding((LinearLayoutCompat) rootView, banner, collageOption,
          collageParent, eightxoneview, listParentView, oneimageview, onextwoview, threexthreeview,
          threextwoview, binding_toolbar, twoxoneview, twoxthreeview, twoxtwoview);
    }
    // For example, if collageParent is missing, id is R.id.collageParent, and getResourceName
    // returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
