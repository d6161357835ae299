package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless factory for the view model key string, so one shared instance serves every caller.
 */
public final class ShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShareViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the shared instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final ShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
