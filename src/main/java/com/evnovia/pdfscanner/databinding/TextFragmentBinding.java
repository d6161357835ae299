/*
 * Abstract data-binding base for text_fragment. It exposes the add, font, text-color and
 * background-color buttons, a colour-picker icon, an item list and the bottom controls container.
 * The included tools bar is exposed as a nested binding. The inflate and bind overloads all
 * resolve to R.layout.text_fragment and use the default component when none is given. The views
 * arrive already located through the protected constructor.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

public abstract class TextFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnTextAdd;

  @NonNull
  public final AppCompatTextView btnTextBgColor;

  @NonNull
  public final AppCompatTextView btnTextColor;

  @NonNull
  public final AppCompatTextView btnTextFont;

  @NonNull
  public final AppCompatImageView icChooseColor;

  @NonNull
  public final RecyclerView rcvItem;

  /**
   * Container for the bottom controls, holding the fields that are plain Views.
   */
  @NonNull
  public final RelativeLayout textBottomControls;

  /**
   * Nested binding of the included tools layout rather than a View.
   */
  @NonNull
  public final BottomToolsBinding tools;

  /**
   * Parameter order fixes the field each view lands in; a subclass must pass them in exactly this
   * order.
   */
  protected TextFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnTextAdd, AppCompatTextView btnTextBgColor,
      AppCompatTextView btnTextColor, AppCompatTextView btnTextFont,
      AppCompatImageView icChooseColor, RecyclerView rcvItem, RelativeLayout textBottomControls,
      BottomToolsBinding tools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTextAdd = btnTextAdd;
    this.btnTextBgColor = btnTextBgColor;
    this.btnTextColor = btnTextColor;
    this.btnTextFont = btnTextFont;
    this.icChooseColor = icChooseColor;
    this.rcvItem = rcvItem;
    this.textBottomControls = textBottomControls;
    this.tools = tools;
  }

  @NonNull
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view is added to root.
    return ViewDataBinding.<TextFragmentBinding>inflateInternal(inflater, R.layout.text_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with root null and attachToRoot false.
    return ViewDataBinding.<TextFragmentBinding>inflateInternal(inflater, R.layout.text_fragment, null, false, component);
  }

  public static TextFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from text_fragment.
    return (TextFragmentBinding)bind(component, view, R.layout.text_fragment);
  }
}
