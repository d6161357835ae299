/*
 * Binds the dialog_processing layout, a FrameLayout holding one ProgressBar, to a typed field.
 * inflate passes the inflated root to bind, which finds the progress bar by id and wraps it with
 * the root, or throws naming that id.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class DialogProcessingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar editImage1ProgressBar;

  private DialogProcessingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar editImage1ProgressBar) {
    this.rootView = rootView;
    this.editImage1ProgressBar = editImage1ProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when requested, attaching happens afterwards via
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With a single lookup, the only failure this block can report is a missing
    // edit_image1_progress_bar.
    missingId: {
      id = R.id.edit_image1_progress_bar;
      ProgressBar editImage1ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (editImage1ProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogProcessingBinding((FrameLayout) rootView, editImage1ProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
