/*
 * Supplies StickerViewModel instances to Dagger, wiring in the PhotoRepository dependency through
 * a provider that is asked again on each request.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.sticker;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.data.repository.PhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds StickerViewModel for Dagger, asking the provider for a PhotoRepository on every get().
 */
public final class StickerViewModel_Factory implements Factory<StickerViewModel> {
  private final Provider<PhotoRepository> photoRepositoryProvider;

  public StickerViewModel_Factory(Provider<PhotoRepository> photoRepositoryProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  @Override
  public StickerViewModel get() {
    // Every call builds a new view model; whether the repository is shared depends on how the
    // provider is scoped.
    return newInstance(photoRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call because it holds its own provider, unlike the no-argument
   * factories that share one instance.
   */
  public static StickerViewModel_Factory create(
      Provider<PhotoRepository> photoRepositoryProvider) {
    return new StickerViewModel_Factory(photoRepositoryProvider);
  }

  public static StickerViewModel newInstance(PhotoRepository photoRepository) {
    return new StickerViewModel(photoRepository);
  }
}
