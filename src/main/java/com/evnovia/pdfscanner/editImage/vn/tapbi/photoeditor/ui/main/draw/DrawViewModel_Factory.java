/*
 * Builds DrawViewModel objects for dependency injection. get pulls a PhotoRepository from the held
 * provider on each call and hands it to newInstance. The static create and newInstance methods let
 * wiring code build the factory or a view model directly.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.draw;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.data.repository.PhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawViewModel_Factory implements Factory<DrawViewModel> {
  private final Provider<PhotoRepository> photoRepositoryProvider;

  public DrawViewModel_Factory(Provider<PhotoRepository> photoRepositoryProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  @Override
  public DrawViewModel get() {
    return newInstance(photoRepositoryProvider.get());
  }

  public static DrawViewModel_Factory create(
      Provider<PhotoRepository> photoRepositoryProvider) {
    return new DrawViewModel_Factory(photoRepositoryProvider);
  }

  public static DrawViewModel newInstance(PhotoRepository photoRepository) {
    return new DrawViewModel(photoRepository);
  }
}
