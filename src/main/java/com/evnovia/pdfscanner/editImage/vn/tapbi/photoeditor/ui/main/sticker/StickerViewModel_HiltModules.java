package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.sticker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers StickerViewModel with Hilt's view-model factory: BindsModule (installed in ViewModelC) puts
 * its provider into the view-model map, KeyModule (installed in ActivityRetainedC) puts its name
 * into the key set. App_HiltComponents lists both.
 */
public final class StickerViewModel_HiltModules {
  private StickerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the view model's full class name and the string in KeyModule, since
     * Hilt looks the view model up by that key.
     */
    @Binds
    @IntoMap
    @StringKey("com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.sticker.StickerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(StickerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to the set of view model keys Hilt knows about.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.sticker.StickerViewModel";
    }
  }
}
