/*
 * Builds MainViewModel objects for dependency injection. get pulls a PhotoRepository from the held
 * provider on each call and hands it to newInstance. The static create and newInstance methods let
 * wiring code build the factory or a view model directly.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.data.repository.PhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<PhotoRepository> photoRepositoryProvider;

  public MainViewModel_Factory(Provider<PhotoRepository> photoRepositoryProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(photoRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<PhotoRepository> photoRepositoryProvider) {
    return new MainViewModel_Factory(photoRepositoryProvider);
  }

  public static MainViewModel newInstance(PhotoRepository photoRepository) {
    return new MainViewModel(photoRepository);
  }
}
