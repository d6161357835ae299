package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.text;

import android.graphics.Typeface;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.common.models.ColorData;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.data.repository.PhotoRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * View model of the text tool: supplies the fonts and the colours, and keeps the style the next
 * text is written in (it survives the tool's list switching between fonts and colours).
 */
public class TextViewModel extends ViewModel {
    public final MutableLiveData<List<Typeface>> listFont = new MutableLiveData<>();
    public final MutableLiveData<List<ColorData>> listColor = new MutableLiveData<>();

    private final PhotoRepository photoRepository;

    /** Index of the chosen font in listFont. */
    private int fontPosition = 0;
    /** Text colour; black by default. */
    private int textColor = 0xFF000000;
    /** Background colour behind the text; transparent by default. */
    private int textBgColor = 0;

    @Inject
    public TextViewModel(PhotoRepository photoRepository) {
        this.photoRepository = photoRepository;
    }

    public void getListFont() {
        listFont.setValue(photoRepository.getListFont());
    }

    public void getListColor() {
        listColor.setValue(photoRepository.getListColor(0));
    }

    public int getFontPosition() {
        return fontPosition;
    }

    public void setFontPosition(int fontPosition) {
        this.fontPosition = fontPosition;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextBgColor() {
        return textBgColor;
    }

    public void setTextBgColor(int textBgColor) {
        this.textBgColor = textBgColor;
    }
}
