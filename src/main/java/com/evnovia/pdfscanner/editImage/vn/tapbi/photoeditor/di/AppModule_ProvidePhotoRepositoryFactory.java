package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.di;

import android.content.Context;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.data.repository.PhotoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the PhotoRepository through AppModule, asking the provider for the application context on
 * every get(); the component wraps it so the singleton is made once.
 */
public final class AppModule_ProvidePhotoRepositoryFactory implements Factory<PhotoRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePhotoRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoRepository get() {
    return providePhotoRepository(contextProvider.get());
  }

  public static AppModule_ProvidePhotoRepositoryFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePhotoRepositoryFactory(contextProvider);
  }

  public static PhotoRepository providePhotoRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.providePhotoRepository(context));
  }
}
