/*
 * Gives typed access to the activity_pdfeditor layout: a banner container, a progress bar, a
 * recycler view and a toolbar. Each is held in a final field that the constructor sets once. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * and those return a concrete subclass that supplies the views. The shorter overloads only add
 * DataBindingUtil's default component.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

public abstract class ActivityPdfeditorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ProgressBar editProgress;

  @NonNull
  public final RecyclerView recycleViewEditor;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by a concrete subclass with views already taken from the inflated layout.
   * _localFieldCount is the number of observable local fields that subclass tracks.
   */
  protected ActivityPdfeditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, ProgressBar editProgress, RecyclerView recycleViewEditor,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.editProgress = editProgress;
    this.recycleViewEditor = recycleViewEditor;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPdfeditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfeditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through as given. A null component reaches inflateInternal
    // unchanged.
    return ViewDataBinding.<ActivityPdfeditorBinding>inflateInternal(inflater, R.layout.activity_pdfeditor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfeditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfeditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ActivityPdfeditorBinding>inflateInternal(inflater, R.layout.activity_pdfeditor, null, false, component);
  }

  public static ActivityPdfeditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfeditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast. The view is expected to be the root
    // of an activity_pdfeditor layout.
    return (ActivityPdfeditorBinding)bind(component, view, R.layout.activity_pdfeditor);
  }
}
