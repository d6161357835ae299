/*
 * Typed view holder for the fragment_my_document layout, which holds a home toolbar, seven feature
 * buttons and a refreshable document list with an empty-state view. Each feature button reuses one
 * included button layout. The static factories pass this layout id to ViewDataBinding, and the
 * protected constructor stores every reference so the concrete subclass can supply them from its
 * mapped slots. The included parts appear as nested bindings, so their own views and setters are
 * reached through those objects.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnovia.pdfscanner.R;

public abstract class FragmentMyDocumentBinding extends ViewDataBinding {
  /**
   * Each of the seven feature fields is a separate binding of the same button layout; the concrete
   * class gives each one its own icon and title.
   */
  @NonNull
  public final LayoutButtonHomeFeatureBinding btnDocToPdf;

  @NonNull
  public final LayoutButtonHomeFeatureBinding btnOcrText;

  @NonNull
  public final LayoutButtonHomeFeatureBinding btnPptToPdf;

  @NonNull
  public final LayoutButtonHomeFeatureBinding btnScanImage;

  @NonNull
  public final LayoutButtonHomeFeatureBinding btnScanQr;

  @NonNull
  public final LayoutButtonHomeFeatureBinding btnSplitPdf;

  @NonNull
  public final LayoutButtonHomeFeatureBinding btnXlsToPdf;

  /**
   * Document list; no adapter is set in this class.
   */
  @NonNull
  public final RecyclerView mainRecycleView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Empty-state container; nothing here changes its visibility.
   */
  @NonNull
  public final LinearLayout toDoEmptyView;

  /**
   * In the concrete class this is built from slot 2, and it is null only if that slot held no
   * view.
   */
  @NonNull
  public final LayoutToolbarHomeBinding toolbar;

  /**
   * _localFieldCount lets the subclass reserve one observed slot for each feature button.
   */
  protected FragmentMyDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutButtonHomeFeatureBinding btnDocToPdf, LayoutButtonHomeFeatureBinding btnOcrText,
      LayoutButtonHomeFeatureBinding btnPptToPdf, LayoutButtonHomeFeatureBinding btnScanImage,
      LayoutButtonHomeFeatureBinding btnScanQr, LayoutButtonHomeFeatureBinding btnSplitPdf,
      LayoutButtonHomeFeatureBinding btnXlsToPdf, RecyclerView mainRecycleView,
      SwipeRefreshLayout swiperefresh, LinearLayout toDoEmptyView,
      LayoutToolbarHomeBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDocToPdf = btnDocToPdf;
    this.btnOcrText = btnOcrText;
    this.btnPptToPdf = btnPptToPdf;
    this.btnScanImage = btnScanImage;
    this.btnScanQr = btnScanQr;
    this.btnSplitPdf = btnSplitPdf;
    this.btnXlsToPdf = btnXlsToPdf;
    this.mainRecycleView = mainRecycleView;
    this.swiperefresh = swiperefresh;
    this.toDoEmptyView = toDoEmptyView;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with the default component; root may be null, and attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static FragmentMyDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyDocumentBinding>inflateInternal(inflater, R.layout.fragment_my_document, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller places the returned root view.
   */
  @NonNull
  public static FragmentMyDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyDocumentBinding>inflateInternal(inflater, R.layout.fragment_my_document, null, false, component);
  }

  /**
   * Wraps an already inflated instance of this layout using the default component.
   */
  public static FragmentMyDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyDocumentBinding)bind(component, view, R.layout.fragment_my_document);
  }
}
