/*
 * Binds the content_text_to_pdf layout: a ConstraintLayout root holding an Editor, a progress bar
 * and a horizontal scroll view. inflate creates the tree detached, adds it to the parent only on
 * request, and passes it to bind. bind resolves the three children in the order editor,
 * textToPDFProgress, tools. It stops at the first one that is absent and throws an error naming
 * it; otherwise it returns a binding whose fields stay fixed for its lifetime.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.github.irshulx.Editor;

public final class ContentTextToPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Editor editor;

  @NonNull
  public final ProgressBar textToPDFProgress;

  @NonNull
  public final HorizontalScrollView tools;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private ContentTextToPdfBinding(@NonNull ConstraintLayout rootView, @NonNull Editor editor,
      @NonNull ProgressBar textToPDFProgress, @NonNull HorizontalScrollView tools) {
    this.rootView = rootView;
    this.editor = editor;
    this.textToPDFProgress = textToPDFProgress;
    this.tools = tools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTextToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTextToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attachment happens on the next
    // step, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.content_text_to_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTextToPdfBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.editor;
      Editor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.textToPDFProgress;
      ProgressBar textToPDFProgress = ViewBindings.findChildViewById(rootView, id);
      if (textToPDFProgress == null) {
        break missingId;
      }

      id = R.id.tools;
      HorizontalScrollView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout;
      // all three lookups have already succeeded by this point.
      return new ContentTextToPdfBinding((ConstraintLayout) rootView, editor, textToPDFProgress,
          tools);
    }
    // Example: if the layout lacks the tools view, the first two lookups pass, id is left at
    // R.id.tools, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
