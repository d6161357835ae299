/*
 * Builds TextViewModel through constructor injection: create wraps a repository provider, get
 * resolves it and passes the result to newInstance, which callers holding a repository can also
 * use directly.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.text;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.data.repository.PhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TextViewModel for Dagger, asking the provider for a PhotoRepository on every get().
 */
public final class TextViewModel_Factory implements Factory<TextViewModel> {
  private final Provider<PhotoRepository> photoRepositoryProvider;

  public TextViewModel_Factory(Provider<PhotoRepository> photoRepositoryProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  @Override
  public TextViewModel get() {
    // Each call constructs a new view model; whether the repository is shared between calls
    // depends on the provider's scope.
    return newInstance(photoRepositoryProvider.get());
  }

  public static TextViewModel_Factory create(
      Provider<PhotoRepository> photoRepositoryProvider) {
    return new TextViewModel_Factory(photoRepositoryProvider);
  }

  public static TextViewModel newInstance(PhotoRepository photoRepository) {
    return new TextViewModel(photoRepository);
  }
}
