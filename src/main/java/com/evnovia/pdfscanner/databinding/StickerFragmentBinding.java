/*
 * Abstract data-binding base for sticker_fragment, holding the item RecyclerView and the nested
 * binding of an included tools bar. As with the other fragment bindings, the inflate overloads
 * funnel into inflateInternal with R.layout.sticker_fragment. bind attaches to an already inflated
 * view, and the one-argument forms fill in the default binding component.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

public abstract class StickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvItem;

  /**
   * A child binding rather than a View; the tools bar's own views are reached through this object.
   */
  @NonNull
  public final BottomToolsBinding tools;

  protected StickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvItem, BottomToolsBinding tools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvItem = rcvItem;
    this.tools = tools;
  }

  @NonNull
  public static StickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the result is added to root; root may be null, in which case
    // no layout params are applied.
    return ViewDataBinding.<StickerFragmentBinding>inflateInternal(inflater, R.layout.sticker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<StickerFragmentBinding>inflateInternal(inflater, R.layout.sticker_fragment, null, false, component);
  }

  public static StickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails at the cast if the view was not inflated from sticker_fragment.
    return (StickerFragmentBinding)bind(component, view, R.layout.sticker_fragment);
  }
}
