package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.filter;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * View model of the filter tool: keeps the small copy of the picture the filter previews are made
 * from, so the previews stay quick and are not rebuilt for every list refresh.
 */
public class FilterViewModel extends ViewModel {
    /** Longest side of the preview source, in pixels. */
    private static final int PREVIEW_SIZE = 240;

    private Bitmap previewSource;

    @Inject
    public FilterViewModel() {
    }

    /**
     * A copy of picture scaled down to at most PREVIEW_SIZE on its longest side (the picture
     * itself when already that small); made once per view model.
     */
    public Bitmap getPreviewSource(Bitmap picture) {
        if (previewSource == null) {
            float scale = Math.min(1f, PREVIEW_SIZE / (float) Math.max(picture.getWidth(), picture.getHeight()));
            previewSource = scale >= 1f ? picture : Bitmap.createScaledBitmap(picture,
                    Math.max(1, Math.round(picture.getWidth() * scale)),
                    Math.max(1, Math.round(picture.getHeight() * scale)), true);
        }
        return previewSource;
    }
}
