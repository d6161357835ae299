/*
 * Typed view holder for the fragment_document_tab layout, which holds a file list with
 * pull-to-refresh, an empty-state view and a permission prompt with its button. The static inflate
 * overloads send this layout id to ViewDataBinding.inflateInternal, and bind wraps an existing
 * view. The constructor only stores the five view references that the concrete subclass supplies.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnovia.pdfscanner.R;

public abstract class FragmentDocumentTabBinding extends ViewDataBinding {
  /**
   * Exposed without a listener; any click handling is attached by whoever holds the binding.
   */
  @NonNull
  public final AppCompatButton btnGrantPermission;

  @NonNull
  public final LinearLayoutCompat frameRequiredPermission;

  /**
   * File list; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvFile;

  /**
   * Refresh container; in the concrete binding it is also the layout's root view, taken from slot
   * 0.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LinearLayout toDoEmptyView;

  /**
   * Stores the view references unchanged; the concrete subclass supplies them from its mapped
   * binding slots.
   */
  protected FragmentDocumentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGrantPermission, LinearLayoutCompat frameRequiredPermission,
      RecyclerView rcvFile, SwipeRefreshLayout swiperefresh, LinearLayout toDoEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGrantPermission = btnGrantPermission;
    this.frameRequiredPermission = frameRequiredPermission;
    this.rcvFile = rcvFile;
    this.swiperefresh = swiperefresh;
    this.toDoEmptyView = toDoEmptyView;
  }

  @NonNull
  public static FragmentDocumentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own component in place of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentDocumentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentTabBinding>inflateInternal(inflater, R.layout.fragment_document_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentTabBinding>inflateInternal(inflater, R.layout.fragment_document_tab, null, false, component);
  }

  public static FragmentDocumentTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for this layout id through the base class and casts it to this type.
   */
  @Deprecated
  public static FragmentDocumentTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocumentTabBinding)bind(component, view, R.layout.fragment_document_tab);
  }
}
