/*
 * Holds the views of activity_digital_signature through plain view binding, with no rebinds or
 * dirty state. inflate always inflates without attaching, adds the root to parent itself when
 * asked, and then passes the root to bind. bind looks up seven child views by id in a fixed order.
 * It either returns a fully populated instance or throws, so every field is set once construction
 * succeeds. The root view is kept private and returned by getRoot.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.pdfdigitalsignature.Document.PDSViewPager;

public final class ActivityDigitalSignatureBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final FrameLayout docviewer;

  @NonNull
  public final TextView pageNumberTxt;

  @NonNull
  public final RecyclerView rcvSignatures;

  @NonNull
  public final ProgressBar savingProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * PDSViewPager is the app's class from the pdfdigitalsignature package, looked up by
   * R.id.viewpager like the other views.
   */
  @NonNull
  public final PDSViewPager viewpager;

  private ActivityDigitalSignatureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout banner, @NonNull FrameLayout docviewer, @NonNull TextView pageNumberTxt,
      @NonNull RecyclerView rcvSignatures, @NonNull ProgressBar savingProgress,
      @NonNull Toolbar toolbar, @NonNull PDSViewPager viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.docviewer = docviewer;
    this.pageNumberTxt = pageNumberTxt;
    this.rcvSignatures = rcvSignatures;
    this.savingProgress = savingProgress;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root. With true it would return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_digital_signature, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalSignatureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Views are checked in the order banner, docviewer, pageNumberTxt, rcv_signatures,
    // savingProgress, toolbar, viewpager. Only the first one missing is reported.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the children of rootView for the id and returns null when none
      // matches.
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.docviewer;
      FrameLayout docviewer = ViewBindings.findChildViewById(rootView, id);
      if (docviewer == null) {
        break missingId;
      }

      id = R.id.pageNumberTxt;
      TextView pageNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberTxt == null) {
        break missingId;
      }

      id = R.id.rcv_signatures;
      RecyclerView rcvSignatures = ViewBindings.findChildViewById(rootView, id);
      if (rcvSignatures == null) {
        break missingId;
      }

      id = R.id.savingProgress;
      ProgressBar savingProgress = ViewBindings.findChildViewById(rootView, id);
      if (savingProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      PDSViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new ActivityDigitalSignatureBinding((LinearLayoutCompat) rootView, banner, docviewer,
          pageNumberTxt, rcvSignatures, savingProgress, toolbar, viewpager);
    }
    // Turns the numeric id into its full resource name. For example, a missing toolbar gives
    // "Missing required view with ID: com.evnovia.pdfscanner:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
