/*
 * Typed view holder for the fragment_document_multi_tab layout. Its static inflate and bind
 * methods pass this layout id to the ViewDataBinding helpers, which build or look up the binding.
 * The protected constructor stores the tab strip, the nested toolbar binding and the pager, so
 * callers get the concrete binding through these factories rather than through the constructor.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnovia.pdfscanner.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDocumentMultiTabBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the final modifier keeps it fixed for the binding's life.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Binding of the included home toolbar layout, so its views are reached through this object
   * rather than through a plain View.
   */
  @NonNull
  public final LayoutToolbarHomeBinding toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only subclasses call this; _localFieldCount tells the base class how many observable slots to
   * track.
   */
  protected FragmentDocumentMultiTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, LayoutToolbarHomeBinding toolbar,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  /**
   * Inflates with the default DataBindingComponent; root may be null, and attachToRoot has the
   * usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentDocumentMultiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentMultiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentMultiTabBinding>inflateInternal(inflater, R.layout.fragment_document_multi_tab, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentDocumentMultiTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentMultiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentMultiTabBinding>inflateInternal(inflater, R.layout.fragment_document_multi_tab, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout using the default component.
   */
  public static FragmentDocumentMultiTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentMultiTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDocumentMultiTabBinding)bind(component, view, R.layout.fragment_document_multi_tab);
  }
}
