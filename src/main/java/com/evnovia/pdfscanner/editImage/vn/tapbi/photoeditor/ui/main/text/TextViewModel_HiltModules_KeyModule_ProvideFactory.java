/*
 * Supplies a String key through Dagger's Factory interface by delegating to
 * TextViewModel_HiltModules.KeyModule.provide(), rejecting a null result and sharing one factory
 * instance.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The holder class is initialised only on the first call to create(), so the shared instance is
   * built lazily without any locking.
   */
  public static TextViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TextViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
