/*
 * Declares the data-binding holder for the item_sticker layout: the sticker image, its wrapping
 * ConstraintLayout and one plain view. Every factory resolves to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the item_sticker layout id, and the data binding library supplies
 * the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public abstract class ItemStickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSticker;

  @NonNull
  public final ConstraintLayout stickerWrapper;

  @NonNull
  public final View viewSticker;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields
   * from it.
   */
  protected ItemStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSticker, ConstraintLayout stickerWrapper, View viewSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSticker = imgSticker;
    this.stickerWrapper = stickerWrapper;
    this.viewSticker = viewSticker;
  }

  public static ItemStickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Non-deprecated overloads only add the default component, so both paths inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemStickerBinding>inflateInternal(inflater, R.layout.item_sticker, root, attachToRoot, component);
  }

  public static ItemStickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemStickerBinding>inflateInternal(inflater, R.layout.item_sticker, null, false, component);
  }

  public static ItemStickerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerBinding bind(View view, Object component) {
    // The cast holds because the layout id passed is item_sticker, so the binding built is one for
    // this layout.
    return (ItemStickerBinding)bind(component, view, R.layout.item_sticker);
  }
}
