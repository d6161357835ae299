/*
 * Fills the sticker tool's list. StickerFragment observes listSticker before calling
 * getListSticker, which reads the pictures from PhotoRepository, so its adapter receives them.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.sticker;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.data.repository.PhotoRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * View model of the sticker tool: supplies the sticker pictures.
 */
public class StickerViewModel extends ViewModel {
    /**
     * The sticker pictures, posted by getListSticker.
     */
    public final MutableLiveData<List<Bitmap>> listSticker = new MutableLiveData<>();

    private final PhotoRepository photoRepository;

    @Inject
    public StickerViewModel(PhotoRepository photoRepository) {
        this.photoRepository = photoRepository;
    }

    public void getListSticker() {
        // LiveData.setValue must run on the main thread, as it does from
        // StickerFragment.onCreatedView. Each call replaces the whole list.
        listSticker.setValue(photoRepository.getListSticker());
    }
}
