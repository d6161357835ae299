package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects a BaseDialogFragment; FragmentC in
 * App_HiltComponents implements it, and Hilt_BaseDialogFragment calls it once on attach.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BaseDialogFragment_GeneratedInjector {
  /**
   * Fills the dialog's @Inject members, if it ever declares any.
   */
  void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);
}
