package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.common.models.ColorData;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.data.repository.PhotoRepository;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.filter.FilterModel;

import javax.inject.Inject;

/**
 * Editor state shared by EditImageFilterActivity and its fragments (activity scoped). The tool
 * fragments post here what the user did (brush changes, undo, a chosen filter, a sticker to add,
 * the tool being closed) and the edit screen observes it and applies it to the picture. A null
 * value means "nothing to do": the edit screen clears the events when it starts.
 */
public class MainViewModel extends ViewModel {
    /** Brush size of the draw tool. */
    public final MutableLiveData<Integer> brushSize = new MutableLiveData<>();
    /** Brush colour picked from the palette. */
    public final MutableLiveData<ColorData> colorBrush = new MutableLiveData<>();
    /** Brush colour picked in the colour picker dialog. */
    public final MutableLiveData<Integer> chooseColorDraw = new MutableLiveData<>();
    /** true asks to undo the last stroke. */
    public final MutableLiveData<Boolean> isUndoDraw = new MutableLiveData<>();
    /** true asks to redo the last undone stroke. */
    public final MutableLiveData<Boolean> isRedoDraw = new MutableLiveData<>();
    /** true opens the draw tool, false closes it. */
    public final MutableLiveData<Boolean> isClickItemDraw = new MutableLiveData<>();
    /** true opens the filter tool, false closes it. */
    public final MutableLiveData<Boolean> isClickItemFilter = new MutableLiveData<>();
    /** The filter to apply to the picture. */
    public final MutableLiveData<FilterModel> filterSelected = new MutableLiveData<>();
    /** true opens the text tool, false closes it. */
    public final MutableLiveData<Boolean> isClickItemText = new MutableLiveData<>();
    /** true opens the sticker tool, false closes it. */
    public final MutableLiveData<Boolean> isClickItemSticker = new MutableLiveData<>();
    /** A picture (sticker or rendered text) to place on the photo as a movable sticker. */
    public final MutableLiveData<Bitmap> stickerAdd = new MutableLiveData<>();
    /** true asks to take back the last sticker or text added. */
    public final MutableLiveData<Boolean> isUndoSticker = new MutableLiveData<>();
    /** true asks to put back the last sticker or text taken back. */
    public final MutableLiveData<Boolean> isRedoSticker = new MutableLiveData<>();
    /** true asks to remove every sticker and text. */
    public final MutableLiveData<Boolean> isRemoveAllSticker = new MutableLiveData<>();

    /** The picture as loaded, before any filter: the source of the filter previews. */
    private Bitmap bitmapOrigin;

    /** The picture with its filter, drawing and stickers merged: what the crop screen crops. */
    private Bitmap currentBitmap;

    /**
     * Built by Hilt through MainViewModel_Factory, which hands over the app's PhotoRepository; the
     * shared state itself needs nothing from it.
     */
    @Inject
    public MainViewModel(PhotoRepository photoRepository) {
    }

    public void setBrushSize(int size) {
        brushSize.setValue(size);
    }

    public void setColorBrush(ColorData colorData) {
        colorBrush.setValue(colorData);
    }

    public void setChooseColorDraw(int color) {
        chooseColorDraw.setValue(color);
    }

    public void setIsUndoDraw(boolean undo) {
        isUndoDraw.setValue(undo);
    }

    public void setIsRedoDraw(boolean redo) {
        isRedoDraw.setValue(redo);
    }

    public void setIsClickItemDraw(boolean open) {
        isClickItemDraw.setValue(open);
    }

    public void setIsClickItemFilter(boolean open) {
        isClickItemFilter.setValue(open);
    }

    public void setFilterSelected(FilterModel filterModel) {
        filterSelected.setValue(filterModel);
    }

    public void setIsClickItemText(boolean open) {
        isClickItemText.setValue(open);
    }

    public void setIsClickItemSticker(boolean open) {
        isClickItemSticker.setValue(open);
    }

    public void setStickerAdd(Bitmap sticker) {
        stickerAdd.setValue(sticker);
    }

    public void setIsUndoSticker(boolean undo) {
        isUndoSticker.setValue(undo);
    }

    public void setIsRedoSticker(boolean redo) {
        isRedoSticker.setValue(redo);
    }

    public void setIsRemoveAllSticker(boolean removeAll) {
        isRemoveAllSticker.setValue(removeAll);
    }

    /**
     * Forgets every pending event, so a new edit screen does not replay what the previous one
     * already handled (LiveData hands its last value to each new observer).
     */
    public void clearEvents() {
        brushSize.setValue(null);
        colorBrush.setValue(null);
        chooseColorDraw.setValue(null);
        isUndoDraw.setValue(null);
        isRedoDraw.setValue(null);
        isClickItemDraw.setValue(null);
        isClickItemFilter.setValue(null);
        filterSelected.setValue(null);
        isClickItemText.setValue(null);
        isClickItemSticker.setValue(null);
        stickerAdd.setValue(null);
        isUndoSticker.setValue(null);
        isRedoSticker.setValue(null);
        isRemoveAllSticker.setValue(null);
    }

    public Bitmap getBitmapOrigin() {
        return bitmapOrigin;
    }

    public void setBitmapOrigin(Bitmap bitmapOrigin) {
        this.bitmapOrigin = bitmapOrigin;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void setCurrentBitmap(Bitmap currentBitmap) {
        this.currentBitmap = currentBitmap;
    }
}
