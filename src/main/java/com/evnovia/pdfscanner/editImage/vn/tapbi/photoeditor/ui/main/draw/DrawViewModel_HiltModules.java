/*
 * Registers DrawViewModel for Hilt's view-model lookup. BindsModule puts it into a ViewModel map
 * under its fully qualified class name, and KeyModule adds the identical name to the key set. The
 * two strings must match for the key to find its binding.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.draw;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrawViewModel_HiltModules {
  private DrawViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.draw.DrawViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DrawViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.draw.DrawViewModel";
    }
  }
}
