package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.sticker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless factory for the view model key string, so one shared instance serves every caller.
 */
public final class StickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the shared instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final StickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
