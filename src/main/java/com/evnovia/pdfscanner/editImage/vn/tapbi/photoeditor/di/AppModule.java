package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.di;

import android.content.Context;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.data.repository.PhotoRepository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

/**
 * App-wide bindings of the photo editor, installed in the singleton component (App_HiltComponents
 * lists it on SingletonC).
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
    private AppModule() {
    }

    /**
     * One repository for the whole app, so the sticker pictures it draws are made only once.
     */
    @Provides
    @Singleton
    public static PhotoRepository providePhotoRepository(@ApplicationContext Context context) {
        return new PhotoRepository(context);
    }
}
