package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.draw;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.common.models.ColorData;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.data.repository.PhotoRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * View model of the draw tool: supplies the brush colour list.
 */
public class DrawViewModel extends ViewModel {
    /**
     * The brush colours, posted by getListColorDraw.
     */
    public final MutableLiveData<List<ColorData>> listColor = new MutableLiveData<>();

    private final PhotoRepository photoRepository;

    @Inject
    public DrawViewModel(PhotoRepository photoRepository) {
        this.photoRepository = photoRepository;
    }

    /**
     * Posts the palette (at most count colours, 0 = all) to listColor.
     */
    public void getListColorDraw(int count) {
        listColor.postValue(photoRepository.getListColor(count));
    }
}
