package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.pdfscanner.editImage.imageprocessing.Filters;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.utils.FileUtils;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * View model of the edit screen: loads the picture to edit, applies a filter to it and saves the
 * finished picture. Filtering and saving run on a background thread and post their result.
 */
public class EditViewModel extends ViewModel {
    /** The picture with the filter applied (posted by applyFilter). */
    public final MutableLiveData<Bitmap> bitmapFilter = new MutableLiveData<>();
    /** Path of the saved picture, or null when saving failed (posted by saveBitmap). */
    public final MutableLiveData<String> pathSaved = new MutableLiveData<>();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Inject
    public EditViewModel() {
    }

    /**
     * The picture to edit: the file at path (a cropped picture) when path is given, otherwise the
     * page the PDF maker put alone into the image buffer (its edited version when it has one).
     * Null when there is nothing to edit.
     */
    public Bitmap loadBitmap(String path) {
        if (path != null) {
            return BitmapFactory.decodeFile(path);
        }
        ArrayList<BufferedImagesHelper.BufferedImage> images = BufferedImagesHelper.getBufferedImages();
        if (images == null || images.isEmpty()) {
            return null;
        }
        BufferedImagesHelper.BufferedImage image = images.get(0);
        return image.getEditedBitmap() != null ? image.getEditedBitmap() : image.getModifiedImage();
    }

    /**
     * Applies type to picture off the main thread and posts the result to bitmapFilter (nothing is
     * posted when the filter fails).
     */
    public void applyFilter(Bitmap picture, Filters.Type type) {
        executor.execute(() -> {
            Bitmap filtered = Filters.getFilteredImage(picture, type);
            if (filtered != null) {
                bitmapFilter.postValue(filtered);
            }
        });
    }

    /**
     * Writes picture as a JPEG of the given quality into the app's cache (see
     * FileUtils.saveBitmapToLocal) off the main thread and posts its path to pathSaved.
     */
    public void saveBitmap(Bitmap picture, int quality, Context context) {
        Context appContext = context.getApplicationContext();
        executor.execute(() -> pathSaved.postValue(FileUtils.saveBitmapToLocal(picture, quality, appContext)));
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
