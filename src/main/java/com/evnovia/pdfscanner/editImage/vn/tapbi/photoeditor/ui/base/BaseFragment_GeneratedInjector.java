package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects a BaseFragment; FragmentC in
 * App_HiltComponents implements it, and Hilt_BaseFragment calls it once on attach.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BaseFragment_GeneratedInjector {
  /**
   * Fills the fragment's @Inject members, if it ever declares any.
   */
  void injectBaseFragment(BaseFragment baseFragment);
}
