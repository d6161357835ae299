package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the activity component injects a BaseActivity; ActivityC in
 * App_HiltComponents implements it, and Hilt_BaseActivity calls it once when the context is ready.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BaseActivity_GeneratedInjector {
  /**
   * Fills the activity's @Inject members, if it ever declares any.
   */
  void injectBaseActivity(BaseActivity baseActivity);
}
